/*
 * Confirms an account with a code sent to an email address or phone number, or asks for the code
 * to be sent again. Button taps build a ConfirmationRequest and observe LiveData returned by
 * ActivationModelView. A successful confirmation loads the customer configuration, which leads to
 * the main screen either directly or after card entry in CardDataInfoActivity. startActivityMain
 * ends the flow by replacing the task.
 */
package com.fenroLix.view.accountActivation

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.BuildConfig
import com.fenroLix.R
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.parameters.ConfirmationRequest
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.intro.IntroNewFeatureActivity
import com.fenroLix.view.main.MainActivity
import com.fenroLix.view.redsys.CardDataInfoActivity

class ActivationCodeActivity : AppCompatActivity() {

  /**
   * Created in setViewModel; each request goes through it with ?., so a null model silently skips
   * the call.
   */
  public var modelView: ActivationModelView? = null
  public var phone: String? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_activation_code)

    // Read before initView so that, when present, the field can be prefilled and locked, leaving
    // only the code to type.
    phone = intent.getStringExtra("extra_phone")
    initToolbar()
    initView()
    setViewModel()
  }

  private fun setViewModel() {
    modelView = ViewModelProvider(this).get(ActivationModelView::class.java)
    modelView?.asEmployee = intent.getBooleanExtra("extra_as_employee", false)
  }

  private fun initView() {

    if (phone != null) {
      findViewById<EditText>(R.id.email_or_phone_code_edt).setText(phone)
      findViewById<EditText>(R.id.email_or_phone_code_edt).setEnabled(false)

    }else{
      findViewById<EditText>(R.id.email_or_phone_code_edt).setEnabled(true)
    }

    // One field may hold an email or a phone: a valid email fills the third ConfirmationRequest
    // slot, a valid phone the second, and anything else shows the invalid-email toast.
    findViewById<Button>(R.id.resendButton).setOnClickListener {
      val email = findViewById<EditText>(R.id.email_or_phone_code_edt).text.toString()
      if (UtilsFunction.isEmailValid(email)) {
        resentCode(ConfirmationRequest(findViewById<EditText>(R.id.code_edt).text.toString(), null, email, UtilsFunction.permalink))
      } else if (UtilsFunction.isPhoneValid(email)) {
        resentCode(ConfirmationRequest(findViewById<EditText>(R.id.code_edt).text.toString(), email, null, UtilsFunction.permalink))
      } else {
        longToast(R.string.login_error_invalid_email)
      }
    }

    // Validation mirrors the resend button; only the view model call differs.
    findViewById<Button>(R.id.activateButton).setOnClickListener {
      val email = findViewById<EditText>(R.id.email_or_phone_code_edt).text.toString()
      if (UtilsFunction.isEmailValid(email)) {
        activateAccount(ConfirmationRequest(findViewById<EditText>(R.id.code_edt).text.toString(), null, email, UtilsFunction.permalink))
      } else if (UtilsFunction.isPhoneValid(email)) {
        activateAccount(ConfirmationRequest(findViewById<EditText>(R.id.code_edt).text.toString(), email, null, UtilsFunction.permalink))
      } else {
        longToast(R.string.login_error_invalid_email)
      }
    }
  }

  /**
   * Both outcomes end in a short toast: the server's message on success, the error message
   * otherwise.
   */
  private fun resentCode(confirmationRequest: ConfirmationRequest) {
    modelView?.reSendCode(confirmationRequest)?.observe(this, Observer {
      if (it?.status == Resource.Status.SUCCESS && it.data != null) {
        val data = it.data as ResponseModel
        showToastError(data.message)
      } else {
        showToastError(it?.error?.message)
      }
    })
  }

  /**
   * Only SUCCESS with non-null data moves on, passing the returned Client to the configuration
   * step.
   */
  private fun activateAccount(confirmationRequest: ConfirmationRequest) {
    modelView?.confirmation(confirmationRequest)?.observe(this, Observer {
      if (it?.status == Resource.Status.SUCCESS && it.data != null) {
        val clientData = it.data as Client
        getCustomerConfiguration(clientData)
      } else {
        showToastError(it?.error?.message)
      }
    })
  }

  private fun getCustomerConfiguration(clientData: Client) {
    modelView?.costumerConfiguration(clientData)?.observe(this, Observer {
      // Branches are tried in order, so the 406 case must stay above the general ERROR case or its
      // dialog would never show; a null resource or any other status matches nothing.
      when {

        it?.status == Resource.Status.SUCCESS && it.data != null -> {
          // When this POST endpoint is not available the user goes through the payment check; when
          // it is, straight to the main screen.
          if (!UtilsFunction.isAvailableEndpoint("/shared_service/{id}/request", Method.POST)) {
            checkPayment()
          } else {
            startActivityMain()
          }
        }

        it?.status == Resource.Status.ERROR && it.error?.code == 406 -> {
          val title = getString(R.string.sing_up_error_in_data)
          UtilsFunction.showDialogAlert(
                  this,
                  title,
                  it.error!!.message.toString(),
                  false
          ) {}
        }

        it?.status == Resource.Status.ERROR -> {
          val messageError = it.error?.message
          // Errors with code 500, or with a null or empty message, are dropped without feedback.
          if (messageError != null
                  && !TextUtils.isEmpty(messageError)
                  && it.error!!.code != 500) {
            longToast(messageError)
          }
        }
      }
    })
  }

  /**
   * A non-null Payment opens card entry; null skips it and goes to the main screen.
   */
  private fun checkPayment() {
    modelView?.addCreditCard()?.observe(this, Observer {
      if (it != null) {
        startActivityRedsys(it)
      } else {
        startActivityMain()
      }
    })
  }

  private fun showAddCreditCardDialog(payment: Payment) {
    val builder = MaterialDialog.Builder(this)
    builder.canceledOnTouchOutside(false)
    builder.content(getString(R.string.add_creditcard_alert_info))
            .contentColor(resources.getColor(R.color.dark_grey))
            .negativeText(getString(R.string.add_creditcard_alert_omit_button))
            .onNegative { _, _ ->
              startActivityMain()
            }
            .positiveText(getString(R.string.alert_dialog_accept_button))
            .onPositive { dialog, _ ->
              startActivityRedsys(payment)
              dialog.dismiss()
            }
            .show()
  }

  private fun startActivityRedsys(payment: Payment) {
    val intent = Intent(this, CardDataInfoActivity::class.java)
    intent.putExtra("payment", payment)
    // Request code 1 is matched in onActivityResult, which continues to the main screen once card
    // entry returns.
    startActivityForResult(intent, 1)
  }

  private fun startActivityMain() {
    var clazz: Class<*> = MainActivity::class.java
    val versionhelp = prefs.versionhelp
    // Shows the intro once per help version: with a stored 2 and VERSION_HELP 3 the intro opens
    // and 3 is saved, so the next call opens MainActivity.
    if (versionhelp < BuildConfig.VERSION_HELP) {
      clazz = IntroNewFeatureActivity::class.java
      prefs.versionhelp = BuildConfig.VERSION_HELP
    }
    val intent = Intent(this, clazz)
    // NEW_TASK together with CLEAR_TASK removes this activity and everything under it, so back
    // cannot return to activation.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
  }

  private fun showToastError(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  private fun initToolbar() {
    setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
  }

  override fun onSupportNavigateUp(): Boolean {
    // Pops a fragment only when more than one entry is on the back stack; otherwise it behaves
    // like back.
    if (fragmentManager.backStackEntryCount > 1) {
      fragmentManager.popBackStack()
    } else {
      onBackPressed()
    }
    return false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Any result code, including a cancel, leads on to the main screen.
    if (requestCode == 1) {
      startActivityMain()
    }
  }
}
