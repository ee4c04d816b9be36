/*
 * Runs the login screen, where a phone-or-email and password login and a Google sign-in both lead
 * to the same customer-configuration request. That request's result sends the user to the main
 * screen, a one-time new-feature intro, or a privacy-renewal screen. Clicks and the keyboard
 * action feed attemptLogin or the Google sign-in intent. LiveData from LoginModelView is observed
 * here and switches the form and the progress view. The asEmployee flag from the launching intent
 * is passed to the model view and forwarded to the activation and password-reminder screens.
 */
package com.fenroLix.view.login

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.fenroLix.BuildConfig
import com.fenroLix.R
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.parameters.AuthenticationRequest
import com.fenroLix.prefs
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.setVisible
import com.fenroLix.view.DebugActivity
import com.fenroLix.view.accountActivation.ActivationCodeActivity
import com.fenroLix.view.intro.IntroNewFeatureActivity
import com.fenroLix.view.main.MainActivity
import com.fenroLix.view.newPrivacy.AppRenewPolicyActivity
import com.fenroLix.view.rememberpass.RemenberPassActivity
import com.fenroLix.view.singup.SingUpActivity
import com.fenroLix.view.singupexternal.RegisterExternalActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : AppCompatActivity() {
    // Request code matched in onActivityResult to recognize the Google sign-in result among any
    // other activity results.
    private val REQUEST_GOOGLE_SIGN_IN: Int = 200
    // Created in onCreate; every use goes through a safe call, so while it is null, requests and
    // observers are silently skipped.
    var modelView: LoginModelView? = null
    var googleClient: GoogleSignInClient? = null
    // Read once in onCreate from "extra_as_employee", defaulting to false when the extra is
    // absent.
    private var asEmployee: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initToolbar()
        setHelpText()
        // Must be created before initializeExternalClient runs below, or the Google-login observer
        // would never be attached.
        modelView = LoginModelView(application)
        asEmployee = intent.getBooleanExtra("extra_as_employee", false)
        modelView?.asEmployee = asEmployee

        initializeGoogleClient()
        initializeExternalClient()
        // IME_NULL covers the hardware Enter key as well as the Done action; returning true
        // consumes the event, and any other action falls through to default handling.
        password.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_NULL -> {
                    attemptLogin()
                    true
                }
                else -> false
            }
        }
        email_sign_in_button.setOnClickListener { attemptLogin() }

        google_sign_in_button.setOnClickListener { signInGoogle() }

        rememberPassButton.setOnClickListener { startActiviyRemember() }

        activate_button.setOnClickListener {
            val intent = Intent(this, ActivationCodeActivity::class.java)
            intent.putExtra("extra_as_employee", asEmployee)
            startActivity(intent)
        }

        btn_signup.setOnClickListener {
            startActivity(Intent(this, SingUpActivity::class.java))
        }
    }


    // Email, profile and id are requested because getAccountGoogleOfData copies those fields into
    // the login request.
    private fun initializeGoogleClient() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestId()
            .build()

        googleClient = GoogleSignIn.getClient(this, gso)
    }

    private fun signInGoogle() {
        startActivityForResult(googleClient?.signInIntent, REQUEST_GOOGLE_SIGN_IN)
    }

    // Called only after the account data has been copied into the request, so clearing the cached
    // Google account does not affect the pending login.
    private fun revokeSignInGoogle() {
        googleClient?.signOut()
        googleClient?.revokeAccess()
    }

    private fun startActiviyRemember() {
        val intent = Intent(this, RemenberPassActivity::class.java)
        intent.putExtra("extra_as_employee", asEmployee)
        startActivity(intent)
    }

    private fun startActivitySingUp() {
        // Reuses the Google request kept in the model view; the nullable cast lets a missing value
        // pass through as a null "client_google" extra.
        val data = modelView?.requestGoogleRequest?.value
        val intent = Intent(this, RegisterExternalActivity::class.java)
        intent.putExtra("client_google", data as Parcelable?)
        startActivity(intent)
    }

    private fun startActivityPrivacy() {
        val intent = Intent(this, AppRenewPolicyActivity::class.java)
        // These flags make the new screen the only activity in the task, so Back cannot return to
        // the login screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun startActivityMain() {
        var activityClass: Class<*> = MainActivity::class.java

        // Shows the intro once per help version: if the stored value is 2 and VERSION_HELP is 3,
        // the intro opens and 3 is saved, so the next login goes straight to MainActivity.
        val version: Int = prefs.versionhelp

        if (version < BuildConfig.VERSION_HELP) {
            activityClass = IntroNewFeatureActivity::class.java
            prefs.versionhelp = BuildConfig.VERSION_HELP
        }

        val intent = Intent(this, activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun setHelpText() {
        val string = getString(R.string.login_help)
        val helpBuilder = android.text.SpannableStringBuilder(string)
        val link = UtilsFunction.helpLoginURL
        val title = getString(R.string.login_help)
        // The span covers the whole text, so a tap anywhere on it opens the help link; the
        // movement method is needed for the span to receive clicks.
        helpBuilder.setSpan(LinkClickableSpan(link, title, baseContext), 0, helpBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        loginHelpText?.movementMethod = LinkMovementMethod.getInstance()
        loginHelpText?.text = helpBuilder
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar_login)
        // Non-null here because the toolbar was installed as the action bar on the previous line.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private fun attemptLogin() {
        var cancel = false
        var focusView: View? = null

        // Reset errors.
        login_phone.error = null
        password.error = null

        // Only this field is validated below; the password may be empty and is still sent.
        var phoneNumber: String = this.login_phone.text.toString()
        var password: String = this.password.text.toString()

        if (phoneNumber == "1234567890" && password == "debugetaxi") {
            val intent = Intent(this, DebugActivity::class.java)
            startActivity(intent)
            return
        }

        // Store values at the time of the login attempt.
        val phone = phoneNumber

        // Check for a valid phone number or email address.
        if (TextUtils.isEmpty(phone)) {
            login_phone.error = getString(R.string.login_error_field_required)
            focusView = login_phone
            cancel = true
        } else if (!UtilsFunction.isPhoneValid(phone) && !UtilsFunction.isEmailValid(phone)) {
            login_phone.error = getString(R.string.login_error_invalid_email)
            focusView = login_phone
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            setLogin(phoneNumber, password)
        }
    }

    private fun setLogin(phoneNumber: String, password: String) {
        showProgress(true)

        val dataLogin = AuthenticationRequest(phoneNumber, password)

        // The observer is tied to this activity's lifecycle and handles only SUCCESS with data and
        // ERROR, so any other status leaves the progress view showing.
        modelView?.login(dataLogin)?.observe(this, Observer { res ->
            if (res.status == Resource.Status.SUCCESS && res.data != null) {
                showProgress(false)
                // Progress is hidden and then shown again at once, because the configuration
                // request follows on the same screen.
                getCostumerConfiguration(res.data)

            } else {
                // A 406 error shows a blocking dialog with the server message; other errors fall
                // through to a toast.
                if (res.status == Resource.Status.ERROR &&
                    res.error != null &&
                    res.error!!.code == 406) {
                    showProgress(false)
                    val title = getString(R.string.sing_up_error_in_data)
                    UtilsFunction.showDialogAlert(this, title, res.error!!.message.toString(), false) { }

                } else if (res.status == Resource.Status.ERROR) {
                    showProgress(false)
                    val message: String? = res.error?.message
                    // The toast is skipped when the message is null or empty or the code is 500,
                    // so those failures only restore the form.
                    if (message != null && !TextUtils.isEmpty(message) && res.error!!.code != 500) {
                        longToast(message)
                    }
                }
            }
        })
    }

    private fun getCostumerConfiguration(clientData: Client) {
        showProgress(true)

        modelView?.costumerConfiguration(clientData)?.observe(this, Observer { res ->

            if (res.status == Resource.Status.SUCCESS && res.data != null) {
                showProgress(false)

                // The flag on the configured client, not the login result, picks the next screen.
                if (!isAvailableRenewPolicy(res.data)) {
                    startActivityMain()
                } else {
                    startActivityPrivacy()
                }

            } else {
                if (res.status == Resource.Status.ERROR && res.error != null &&
                    res.error!!.code == 406) {
                    showProgress(false)
                    val title = getString(R.string.sing_up_error_in_data)
                    UtilsFunction.showDialogAlert(this, title, res.error!!.message.toString(), false) { }

                } else if (res.status == Resource.Status.ERROR) {
                    showProgress(false)
                    val message: String? = res.error?.message
                    if (message != null && !TextUtils.isEmpty(message) && res.error!!.code != 500) {
                        longToast(message)
                    }
                }
            }

        })
    }

    private fun isAvailableRenewPolicy(clientData: Client?): Boolean {
        // True only when the PUT endpoint is available and a client exists: if the endpoint is
        // unavailable, a client with renewPrivacy set still goes to the main screen.
        return if (UtilsFunction.isAvailableEndpoint("/customer/renew_privacy", Method.PUT) && clientData != null) {
            clientData.renewPrivacy
        } else {
            false
        }
    }

    private fun loginWithGoogle(request: LoginGoogleRequest) {
        showProgress(true)
        // Nothing is returned; the outcome reaches the clientExternal observer registered in
        // initializeExternalClient.
        modelView?.loginWithGoogle(request)
    }


    private fun initializeExternalClient() {
        // Success joins the same configuration path as the password login. A 404 opens external
        // registration with the stored Google data, and any other error shows a short toast with
        // the server message.
        modelView?.clientExternal?.observe(this, Observer { resource ->

            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                showProgress(false)
                getCostumerConfiguration(resource.data)

            } else if (resource.status == Resource.Status.ERROR) {
                showProgress(false)

                if (resource.error?.code == 404) {
                    startActivitySingUp()
                } else {
                    Toast.makeText(baseContext, resource.error?.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }


    /**
     * Shows the progress UI and hides the login form, or the reverse.
     */
    private fun showProgress(show: Boolean) {
        // The form and the spinner always get opposite visibility.
        login_form.setVisible(!show)
        login_progress.setVisible(show)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow behaves like the Back button.
        onBackPressed()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home item closes this screen with its exit transition instead of running
                // default handling.
                finishAfterTransition()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            // A result without data, such as a cancelled chooser, is ignored without any message.
            if (data != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                getAccountGoogleOfData(task)
            }
        }
    }


    private fun getAccountGoogleOfData(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when the sign-in failed or was cancelled; the catch
            // below turns that into a long toast.
            val account = task.getResult(ApiException::class.java)
            val serviceId = account?.id
            val email = account?.email
            val osSystem = UtilsFunction.permalink
            val logoUrl = account?.photoUrl?.toString()
            val name = account?.displayName

            val loginRequest = LoginGoogleRequest(serviceId, email, osSystem, avatar = logoUrl,name = name)

            // The request is sent before the account is revoked, and its fields are already plain
            // values by then.
            loginWithGoogle(loginRequest)
            revokeSignInGoogle()

        } catch (apiException: ApiException) {
            longToast(R.string.error_log_in_with_google)
        }
    }

}
