/*
 * Collects a phone number, country code, DNI and promo code to complete a Google sign-up. It
 * validates them, then asks the shared SingUpModelView whether the phone is available before
 * submitting. The view model comes from the host activity's ViewModelProvider, so it is the same
 * instance the activity filled with the Google request and observes for results. This fragment
 * only starts the work, along the path button tap, terms check, attemLogin, checkPhone,
 * initLoginWithExternal. It also builds the legal notice with two clickable links.
 */
package com.fenroLix.view.singupexternal

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.databinding.FragmentRegisterExternalBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.singup.SingUpModelView

class RegisterExternalFragment: Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so no views are held after destruction;
     * every access therefore uses safe calls.
     */
    private var _binding: FragmentRegisterExternalBinding? = null
    private val binding: FragmentRegisterExternalBinding? get() = _binding

    var modelView: SingUpModelView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment is not attached, modelView stays null and every later call on it is
        // skipped.
        activity?.let{
            modelView = ViewModelProvider(it)[SingUpModelView::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRegisterExternalBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButton()
        setConditionText()
    }

    private fun initButton() {
        binding?.acceptExternalButton?.setOnClickListener {
            // Nothing is submitted unless the terms box is checked; otherwise the error is placed
            // on the checkbox itself.
            val checkTermsAndcondtions = binding?.checkLegacy?.isChecked == true
            if (checkTermsAndcondtions)
                attemLogin()
            else
                binding?.checkLegacy?.error = getString(R.string.sing_up_error_term_conditions)
        }

        // Keeps the checkbox error in step with its state, so unchecking after a valid attempt
        // shows the error again.
        binding?.checkLegacy?.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked)
                binding?.checkLegacy?.error = null
            else
                binding?.checkLegacy?.error = getString(R.string.sing_up_error_term_conditions)
        }
    }

    private fun attemLogin() {
        binding?.let {
            // Store values at the time of the attempt.
            val number = it.phoneExternalEdt.text.toString()

            // Check fields for errors.
            var focusView: View? = null
            // Checks stop at the first failure, in this order: empty phone, invalid phone, missing
            // promo code when required, then empty DNI. Only one field gets an error and focus per
            // attempt.
            var cancel = false

            // Check for a valid phone number.
            if (TextUtils.isEmpty(number)) {
                it.phoneExternalEdt.error = getString(R.string.sing_up_phone_error)
                focusView = it.phoneExternalEdt
                cancel = true
            }
            else if (!UtilsFunction.isPhoneValid(number)) {
                it.phoneExternalEdt.error = getString(R.string.sing_up_invalid_phone)
                focusView = it.phoneExternalEdt
                cancel = true
            }
            else {
                val config = FenrolixApplication.configurationApp
                // While the configuration is not loaded, the promo code is treated as optional.
                val requirePromoCode = config != null && config.requireFeferred
                if (requirePromoCode && TextUtils.isEmpty(it.promoCodeExternalEditext.text.toString())) {
                    it.promoCodeExternalEditext.error = getString(R.string.sign_up_code_info)
                    focusView = it.promoCodeExternalEditext
                    cancel = true
                }
                else {
                    val numberDNI = it.dniExternalEditText.text.toString()
                    if (numberDNI.isEmpty()) {
                        it.dniExternalEditText.error = getString(R.string.credit_card_form_mandatory)
                        focusView = it.dniExternalEditText
                        cancel = true
                    }
                }
            }

            if (cancel) {
                // There was an error; don't attempt login and focus the first
                // form field with an error.
                focusView?.requestFocus()
            }
            else {
                checkPhone()
            }
        }
    }

    private fun checkPhone() {
        // Prefixes "00" to the dialling code and digits, so code 34 with 600111222 gives
        // "0034600111222".
        val phone = "00" + binding?.countryCodeExternalSpinner?.selectedCountryCode + binding?.phoneExternalEdt?.text
        // Each call attaches a new observer tied to the view lifecycle. Any status other than
        // SUCCESS shows the resource's error message, or a generic text.
        modelView?.isAvailablePhone(phone)?.observe(viewLifecycleOwner) {  resource ->
            if(resource.status == Resource.Status.SUCCESS) {
                initLoginWithExternal()
            }
            else {
                MaterialDialog.Builder(requireContext())
                    .title("Error")
                    .content(resource.error?.message ?: "Error")
                    .positiveText(getString(R.string.alert_dialog_accept_button))
                    .show()
            }
        }
    }

    private fun initLoginWithExternal() {
        binding?.let {
            // Sends the spinner's name code and the unprefixed number, not the string checked in
            // checkPhone. The outcome arrives through the model streams that the activity
            // observes.
            val country = it.countryCodeExternalSpinner.selectedCountryNameCode.toString()
            val number = it.phoneExternalEdt.text.toString()
            val dni = it.dniExternalEditText.text.toString()
            val promo = it.promoCodeExternalEditext.text.toString()
            modelView?.updateLoginGoogleRequest(country, number, dni, promo)
            modelView?.loginWithGoogle()
        }
    }

    private fun setConditionText() {
        val ssB = SpannableStringBuilder(getString(R.string.sing_up_first_part_conditios) + " ")
        // The start is taken before each append, so the span covers only the link text. For
        // example, a 20-character lead-in and an 18-character link give a span of 20 to 38.
        var startPos = ssB.length
        var clickableText = getString(R.string.sing_up_terms_conditions)
        addClickableText(ssB, startPos, clickableText,
            UtilsFunction.conditionsTermsURL, getString(R.string.sing_up_terms_conditions))
        ssB.append(" ${getString(R.string.sing_up_AndThe)} ")
        startPos = ssB.length
        clickableText = getString(R.string.sing_up_privacy)
        addClickableText(ssB, startPos, clickableText,
            UtilsFunction.privacyURL, getString(R.string.sing_up_privacy))
        // make the links clickable
        binding?.legalNoticeExternalTextV?.movementMethod = LinkMovementMethod.getInstance()
        binding?.legalNoticeExternalTextV?.text = ssB
    }

    private fun addClickableText(ssb : SpannableStringBuilder, startPos: Int, clickableText: String, url: String, title: String ) {
        ssb.append(clickableText)
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the connecting words, from
        // joining the link span.
        ssb.setSpan(LinkClickableSpan(url, title, context),
            startPos, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
