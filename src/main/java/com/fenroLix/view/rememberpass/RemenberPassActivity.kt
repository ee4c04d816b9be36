/*
 * Collects an email address, checks it locally, and sends it through RememberPassModelView to
 * request password recovery, then reports the outcome on screen. onCreate sets up the toolbar and
 * wires the button. A click runs attemptRememberFunction, which either puts an error on the input
 * and focuses it, or shows the progress layout and calls rememberPassword. That method observes
 * the returned LiveData: success shows a dialog whose callback closes the activity, a 404 error
 * marks the field as an unknown address, and any other result shows a toast. The progress layout
 * is hidden on every emission.
 */
package com.fenroLix.view.rememberpass

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.utils.UtilsFunction
import com.google.android.material.textfield.TextInputLayout

class RemenberPassActivity : AppCompatActivity() {

    /**
     * Built directly with the activity rather than through ViewModelProvider, so each activity
     * instance holds its own view model and the flag set in setView.
     */
    var modelView: RememberPassModelView = RememberPassModelView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remenber_pass)
        initToolbar()
        setView()
        setupFont()
    }




    private fun setView() {
        val rememberButton = findViewById<Button>(R.id.rememberButton)
        rememberButton.setOnClickListener { attemptRememberFunction() }

        // Falls back to false when the launching intent carries no such extra.
        modelView.asEmployee = intent.getBooleanExtra("extra_as_employee", false)

    }

    /**
     * Attempt remember function.
     *
     * Comprueba que el EditText no se queda vacio y lo manda al backend con el segundo caso
     *
     * Call to modelView
     *
     */
    private fun attemptRememberFunction() {
        val mail = findViewById<EditText>(R.id.emailRememeberEdt).text.toString()

        // Check for a non-empty, valid email.
        var cancel = false
        var focusView: View? = null

        // The empty check runs first, so a blank field gets the required-field message and never
        // the invalid-mail one; only one error is set per attempt.
        if (TextUtils.isEmpty(mail)) {
            findViewById<TextInputLayout>(R.id.emailRememberImput).error = this.getString(R.string.login_error_field_required)
            focusView = findViewById<EditText>(R.id.emailRememeberEdt)
            cancel = true
        } else if (!UtilsFunction.isEmailValid(mail)) {
            findViewById<TextInputLayout>(R.id.emailRememberImput).error = this.getString(R.string.remember_pass_invalid_mail)
            focusView = findViewById<EditText>(R.id.emailRememeberEdt)
            cancel = true
        }

        // cancel is true only when one of the two branches above also set focusView, so the
        // request is never sent for a blank or malformed address.
        if (cancel) {
            focusView?.requestFocus()
        } else {
            // Shown before the request starts; only the observer in rememberPassword hides it
            // again.
            showProgress(true)
            rememberPassword(mail)
        }

    }

    /**
     * Shows or hides the progress layout
     * @param show el show es el booleano para mostrar o no el progress
     */
    private fun showProgress(show: Boolean) {
        if (show)
            findViewById<LinearLayout>(R.id.lyProgress).visibility = View.VISIBLE
        else
            findViewById<LinearLayout>(R.id.lyProgress).visibility = View.GONE
    }


    /**
     * Remember password.
     *
     * @param mail
     *
     * Call to modelView
     * @see modelView
     */
    private fun rememberPassword(mail: String) {
        // The observer is tied to this activity's lifecycle, so results stop being delivered once
        // the activity is destroyed.
        modelView.rememberPassword(mail)?.observe(this,
                Observer<Resource<ResponseModel>> {
                    // The dialog shows the server's message when there is one, otherwise a fixed
                    // sent-mail text; closing it finishes the activity.
                    if (it?.status == Resource.Status.SUCCESS) {
                        UtilsFunction.showDialogAlert(
                            this,
                            getString(R.string.title_activity_remenber_pass),
                            it.data?.message ?: getString(R.string.remember_pass_mail_was_sent), false
                        ) {
                            setNextView()
                        }
                    } else if (it?.status == Resource.Status.ERROR && it.error?.code == 404) {
                        // Reached only for an ERROR status with code 404; every other outcome
                        // falls through to the toast with the error message.
                        findViewById<TextInputLayout>(R.id.emailRememberImput).error = getString(R.string.remember_pass_mail_not_found)
                    } else
                        Toast.makeText(baseContext, it?.error?.message, Toast.LENGTH_SHORT).show()

                    // Runs after whichever branch was taken, so the progress layout is also
                    // cleared on errors and, on success, while the dialog is still open.
                    showProgress(false)
                })

    }

    /**
     * Finishing returns the user to the screen that started this activity.
     */
    internal fun setNextView() {
        finish()
    }

    private fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar_remember) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * With more than one back-stack entry, one is popped; otherwise the activity handles back
     * itself. Both paths return false.
     */
    override fun onSupportNavigateUp(): Boolean {
        //ON BACK PRESSED
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
        } else {
            onBackPressed()
        }
        return false
    }

    private fun setupFont() {
    }


}
