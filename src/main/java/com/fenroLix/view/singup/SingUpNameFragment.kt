/*
 * A sign-up step that collects name, password, document number, promo code and privacy consent for
 * a user whose mail, phone and country code arrive as fragment arguments. Arguments are read in
 * onCreate; onViewCreated then fetches the view model, which may replace mail and phone, before
 * building the view, so the displayed mail is the final one. The button checks the fields in a
 * fixed order and stops at the first failure, then packs them into RegistrationData and observes
 * the view model's result. A successful result goes to the host activity, which must implement
 * OnFragmentSingUpListener or attaching throws.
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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.RegistrationData
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.UtilsFunction
import com.google.android.material.textfield.TextInputLayout

class SingUpNameFragment : Fragment() {

    /**
     * Filled from arguments in onCreate and possibly overwritten from the view model; they stay
     * null if the fragment was built without newInstance.
     */
    private var mail: String? = null
    var phone: String? = null
    private var countryCode: String? = null
    var modelView: SingUpModelView? = null
    /**
     * Assigned in onAttach and read only when a successful registration result arrives.
     */
    private var mListener: OnFragmentSingUpListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mail = it.getString(ARG_MAIL)
            phone = it.getString(ARG_PHONE)
            countryCode = it.getString(ARG_COUNTRY_CODE)
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_other_sing_up, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setModelView must run before initView because initView shows mail, which the view model
        // may have replaced.
        setModelView()
        initView()
        setupFont()
    }

    private fun setModelView() {
        // Passing the fragment scopes the view model to this fragment's lifecycle, so it survives
        // configuration changes of this screen only.
        var viewModelProviders = ViewModelProviders.of(this)
        modelView = viewModelProviders.get(SingUpModelView::class.java)

        // Whenever the view model exposes mailClient, its value replaces the mail read from
        // arguments; phone is handled the same way below.
        modelView?.mailClient?.let {
            mail =  it.value
        }

        modelView?.phoneClient?.let {
            phone =  it.value
        }
    }


    private fun setupFont() {

    }

    private fun initView() {

        this.setConditionText()

        requireView().findViewById<TextView>(R.id.userMailTextView).text = mail


        // Validation stops at the first problem, in this order: name, password, document number,
        // matching passwords, privacy box, then the promo code; only one error shows per click.
        requireView().findViewById<Button>(R.id.singUpButton).setOnClickListener { view ->
            clearErrors()

            if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.nameEditext).text.toString())){
                requireView().findViewById<TextInputLayout>(R.id.nameTextimput).error = getString(R.string.sing_up)
            }
            else if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.passwordEditext).text.toString())){
                requireView().findViewById<TextInputLayout>(R.id.passwordTextimput).error = getString(R.string.sing_up)
            }
            else if(TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.dniEditText).text.toString())){
                requireView().findViewById<EditText>(R.id.dniEditText).error = getString(R.string.sing_up)
            }
            else if(!checkPasswordAreEquals()){
                requireView().findViewById<TextInputLayout>(R.id.repeatPassTextimput).error = getString(R.string.sing_up_password_error)
            }
            else if(!requireView().findViewById<CheckBox>(R.id.checkPrivacy).isChecked){
                requireView().findViewById<CheckBox>(R.id.checkPrivacy).error = getString(R.string.sing_up_error_term_conditions)
            }
            else{

                //Validate promo code
                if(FenrolixApplication.configurationApp != null && FenrolixApplication.configurationApp!!.requireFeferred && TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.promoCodeEditext).text.toString())){
                    // The promo code is mandatory only when a configuration exists and
                    // requireFeferred is true; with no configuration it is never checked.
                    requireView().findViewById<EditText>(R.id.promoCodeEditext).error = getString(R.string.sign_up_code_info)
                }
                else{
                    // The spinner is hidden again in the observer when the first result arrives.
                    showProgress(true)
                    singUp()
                }
            }
        }


        // With no configuration loaded, the company switch stays visible.
        if(FenrolixApplication.configurationApp != null && !FenrolixApplication.configurationApp!!.registerCompany){
            requireView().findViewById<Switch>(R.id.companyRegisSwitch).visibility = View.GONE
        }

        if(FenrolixApplication.configurationApp != null && !FenrolixApplication.configurationApp!!.requireFeferred){
            // Builds the promo hint from two strings joined by one space, for example "Promo code"
            // and "(optional)" become "Promo code (optional)".
            requireView().findViewById<TextInputLayout>(R.id.promoCodeTextImput).hint = "${getString(R.string.sing_up_promo_code)}${" "}${getString(R.string.sing_up_optional)}"
        }

        // Sets or clears the checkbox error as the user toggles it, without waiting for the next
        // button press.
        requireView().findViewById<CheckBox>(R.id.checkPrivacy).setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)buttonView.setError(null)
            else buttonView.setError(getString(R.string.sing_up_error_term_conditions))
        }

    }

    private fun addClickableText(ssb: SpannableStringBuilder, startPos: Int, clickableText: String, url: String, title: String) {
        ssb.append(clickableText)
        ssb.setSpan(LinkClickableSpan(url, title, context), startPos, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setConditionText() {
        val ssb = SpannableStringBuilder(getString(R.string.sing_up_first_part_conditios) + " ")                //Start text
        addClickableText(ssb, ssb.length, getString(R.string.sing_up_terms_conditions), UtilsFunction.conditionsTermsURL, getString(R.string.sing_up_terms_conditions))
        ssb.append(" ${getString(R.string.sing_up_AndThe)} ")        //And The text
        addClickableText(ssb, ssb.length, getString(R.string.sing_up_privacy), UtilsFunction.privacyURL, getString(R.string.sing_up_privacy))

        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        requireView().findViewById<TextView>(R.id.legalNoticeTextV).setMovementMethod(LinkMovementMethod.getInstance())
        requireView().findViewById<TextView>(R.id.legalNoticeTextV).setText(ssb)
    }

    private fun singUp(){

        // Arguments are positional, so their order must match the RegistrationData constructor;
        // the repeated password is sent as well.
        var regisData = RegistrationData(requireView().findViewById<Switch>(R.id.companyRegisSwitch).isChecked,
            countryCode,
            UtilsFunction.timeZone,
            requireView().findViewById<EditText>(R.id.promoCodeEditext).text.toString(),
            requireView().findViewById<EditText>(R.id.nameEditext).text.toString(),
            phone,
            requireView().findViewById<EditText>(R.id.passwordEditext).text.toString(),
            requireView().findViewById<EditText>(R.id.repeatPassEditText).text.toString(),
            mail,
            requireView().findViewById<EditText>(R.id.dniEditText).text.toString(),
            UtilsFunction.agrupationID)


        // modelView is set in setModelView during onViewCreated, so the button cannot reach this
        // before it exists; a null result from signUp means nothing is observed.
        modelView!!.signUp(regisData)?.let {

            // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
            // no UI is touched after that.
            it.observe(viewLifecycleOwner, Observer { resource ->
                showProgress(false)

                if(resource?.status == Resource.Status.SUCCESS && resource.data != null){
                    // The result data is cast to Client to forward its phone; the call is skipped
                    // if no listener is attached.
                    if(mListener != null)mListener!!.onRegistrationSuccessfull(0, (resource.data as Client).phone)
                }
                else if(resource?.status == Resource.Status.ERROR && resource.error?.message != null) {
                    // Shows the server message in a dialog with an empty title and a callback that
                    // does nothing.
                    UtilsFunction.showDialogAlert(context,
                        "",
                        resource.error.message ?: "Error" ,
                        false) {

                    }
                }
            })
        }
    }

    private fun showProgress(progress: Boolean) {
        if (progress) {
            requireView().findViewById<LinearLayout>(R.id.lyProgress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.lyProgress).visibility = View.GONE
        }
    }

    /**
     * Failing fast here guarantees that a listener is present whenever the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentSingUpListener) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnOrderNowFragmentListener")
        }
    }


    /**
     * Resets every error shown by the validation so that only the current failure is displayed
     * after a click.
     */
    private fun clearErrors() {
        requireView().findViewById<TextInputLayout>(R.id.nameTextimput).error = null
        requireView().findViewById<TextInputLayout>(R.id.passwordTextimput).error = null
        requireView().findViewById<EditText>(R.id.dniEditText).error = null
        requireView().findViewById<TextInputLayout>(R.id.repeatPassTextimput).error = null
        requireView().findViewById<CheckBox>(R.id.checkPrivacy).error = null
        requireView().findViewById<EditText>(R.id.promoCodeEditext).error = null
    }

    /**
     * Compares the two fields as exact strings; an empty pair would match, but an empty password
     * is already rejected earlier.
     */
    private fun checkPasswordAreEquals(): Boolean {
       return requireView().findViewById<EditText>(R.id.passwordEditext).text.toString() ==  requireView().findViewById<EditText>(R.id.repeatPassEditText).text.toString()
    }

    companion object {

        private const val ARG_MAIL = "email"
        private const val ARG_PHONE = "phone"
        private const val ARG_COUNTRY_CODE = "country_code"

        /**
         * param1 is stored as the mail and param2 as the phone.
         */
        fun newInstance(param1: String, param2: String, countryCode: String) =
            SingUpNameFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MAIL, param1)
                    putString(ARG_PHONE, param2)
                    putString(ARG_COUNTRY_CODE, countryCode)
                }
            }
    }
}
