/*
 * Collects a phone number, a country code and the email entered twice for the first sign-up step.
 * It validates them locally, then asks SingUpModelView whether the email and phone are available.
 * Validation runs in a fixed order and shows only the first failure; a passing form shows the
 * progress layout and starts the check. On a successful answer the values are stored in the
 * ViewModel and passed to the host through OnFragmentSingUpListener, which onAttach requires the
 * host to implement.
 */
package com.fenroLix.view.singup

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.UtilsFunction
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

class SingUpMailFragment : Fragment() {

    /**
     * Set in onAttach to the host activity and used only after a successful availability check.
     */
    private var mListener: OnFragmentSingUpListener? = null

    /**
     * Assigned in onViewCreated and read with !! only from the click path, which cannot run before
     * then.
     */
    var modelView: SingUpModelView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mail_sing_up, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setModelView()
    }

    private fun initView() {
        // Each press clears old errors, then checks in turn: phone empty, phone format, email
        // format, both emails match. The first failure sets its error and stops. For example, a
        // valid phone with mismatched emails marks only the repeat field.
        requireView().findViewById<Button>(R.id.continueButton)!!.setOnClickListener {
            clearErrors()
            // Error display on the phone layout is enabled here because clearErrors turns it off.
            requireView().findViewById<TextInputLayout>(R.id.phone_imput).isErrorEnabled = true
            if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.phone_edt).text.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.phone_imput).error = getString(R.string.sing_up_phone_error)
            } else if (!UtilsFunction.isPhoneValid(requireView().findViewById<EditText>(R.id.phone_edt).text.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.phone_imput).error = getString(R.string.sing_up_invalid_phone)
            } else if (!UtilsFunction.isEmailValid(requireView().findViewById<EditText>(R.id.email_edt).text.toString())) {
                requireView().findViewById<TextInputLayout>(R.id.emailRememberImput).error = getString(R.string.sing_up_invalid_mail)
            } else if (!emailsAreEquals()) {
                requireView().findViewById<TextInputLayout>(R.id.email_repeat_imput).error = getString(R.string.sing_up_error_mail)
            } else {
                showProgress(true)
                checkFields()
            }
        }
        setHelpText()
    }

    private fun setHelpText() {
        val html = getString(R.string.login_help)
        val word = SpannableStringBuilder(html)
        val mURL = UtilsFunction.helpLoginURL
        // The span covers the whole text, from 0 to its length, so a tap anywhere on it follows
        // the help URL.
        word.setSpan(LinkClickableSpan(mURL, getString(R.string.login_help), context), 0, word.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass taps to the clickable span.
        requireView().findViewById<TextView>(R.id.hepButton).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.hepButton).text = word
    }

    private fun showProgress(progress: Boolean) {
        if (progress) {
            requireView().findViewById<LinearLayout>(R.id.lyProgress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lyProgress).visibility = View.GONE
        }
    }

    private fun clearErrors() {
        requireView().findViewById<TextInputLayout>(R.id.phone_imput).error = null
        requireView().findViewById<TextInputLayout>(R.id.emailRememberImput).error = null
        requireView().findViewById<TextInputLayout>(R.id.email_repeat_imput).error = null
        requireView().findViewById<TextInputLayout>(R.id.phone_imput).isErrorEnabled = false
    }

    private fun emailsAreEquals(): Boolean {
        return requireView().findViewById<EditText>(R.id.email_edt).text.toString() == requireView().findViewById<EditText>(R.id.email_repeat_edt).text.toString()
    }

    private fun setModelView() {
        modelView = ViewModelProviders.of(this).get(SingUpModelView::class.java)
    }

    private fun checkFields() {
        // The number checked is "00", plus the picker's dialing code, plus the typed number. For
        // example, code 34 and 600111222 give 0034600111222.
        val phone = "00" + requireView().findViewById<CountryCodePicker>(R.id.countryCodeSpinner).selectedCountryCode + requireView().findViewById<EditText>(R.id.phone_edt).text
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // Every emission hides the progress layout, whatever its status.
        modelView!!.isAvailableMailPhone(requireView().findViewById<EditText>(R.id.email_edt).text.toString(), phone)?.observe(viewLifecycleOwner) {  resource ->
                showProgress(false)
                if (resource?.status == Resource.Status.SUCCESS && resource.data != null) {
                    // The ViewModel keeps the typed phone without the prefix; the safe calls skip
                    // either store if its LiveData is null.
                    modelView!!.mailClient?.value = requireView().findViewById<EditText>(R.id.email_edt).text.toString()
                    modelView!!.phoneClient?.value = requireView().findViewById<EditText>(R.id.phone_edt).text.toString()
                    if (mListener != null) {
                        val eMail = requireView().findViewById<EditText>(R.id.email_edt).text.toString()
                        val phoneClient = requireView().findViewById<EditText>(R.id.phone_edt).text.toString()
                        // The listener receives the country's name code from the picker, not the
                        // dialing code used in the availability check.
                        val countryCode = requireView().findViewById<CountryCodePicker>(R.id.countryCodeSpinner).selectedCountryNameCode
                        mListener!!.onClickContinueButton(eMail, phoneClient, countryCode)
                    }
                } else if (resource?.status == Resource.Status.ERROR) {
                    // An ERROR shows an alert with the error message; other statuses only hide the
                    // progress.
                    UtilsFunction.showDialogAlert(context, getString(R.string.sing_up_error_in_data), resource.error?.message.toString(), false) { }
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentSingUpListener) {
            mListener = context
        } else {
            // A host that does not implement the listener fails here, at attach time, instead of
            // later on the continue callback.
            throw RuntimeException("$context must implement OnOrderNowFragmentListener")
        }
    }
}
