/*
 * Hosts the sign-up step that completes an external Google login. It reads a LoginGoogleRequest
 * from the launching intent and stores it in a SingUpModelView scoped to this activity. On first
 * creation it places RegisterExternalFragment in the container. The fragment gets the same view
 * model through its activity, so it updates and submits the request stored here. The activity only
 * reacts to the model's progress, success and error streams: success clears the task and opens
 * MainActivity, and errors show a dialog.
 */
package com.fenroLix.view.singupexternal

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.databinding.ActivityRegisterExternalBinding
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.main.MainActivity
import com.fenroLix.view.singup.SingUpModelView

class RegisterExternalActivity : AppCompatActivity() {

    lateinit var binding: ActivityRegisterExternalBinding

    lateinit var modelView: SingUpModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegisterExternalBinding.inflate(layoutInflater)
        setContentView(binding.root)

        modelView = ViewModelProvider(this)[SingUpModelView::class.java]

        initToolbar()

        // Newer platforms use the typed overload and older ones a safe cast. A missing or
        // wrong-typed extra falls back to an empty LoginGoogleRequest, so setGoogleRequest never
        // receives null.
        val loginClient = intent.let {
            if(UtilsFunction.isAndroidT)
                it.getParcelableExtra("client_google", LoginGoogleRequest::class.java)
            else
                it.getParcelableExtra("client_google") as? LoginGoogleRequest
        } ?: LoginGoogleRequest()

        modelView.setGoogleRequest(loginClient)

        // After a recreation the fragment manager restores the existing fragment, so adding it
        // again would place a second copy in the container.
        if (savedInstanceState == null)
            initFragmentExternal()

        initView()

    }

    private fun initToolbar () {
        setSupportActionBar(binding.toolbarRegisterExternal.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun initFragmentExternal() {
        val fragment = RegisterExternalFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, RegisterExternalFragment::class.java.name).commit()
    }

    private fun startActivityMain() {
        val intent = Intent(this, MainActivity::class.java)
        // Combined with CLEAR_TASK, this makes MainActivity the only screen left, so going back
        // from it cannot return to sign-up.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun initView() {
        modelView.showProgress.observe(this) {
            showProgress(it)
        }

        modelView.registerOk.observe(this) {
            // A false emission is ignored; only true navigates.
            if(it) startActivityMain()
        }

        modelView.registerError.observe(this) {
            MaterialDialog.Builder(this)
                .title("Error")
                .content( it.message ?: "Error")
                .positiveText(getString(R.string.alert_dialog_accept_button))
                .show()
        }
    }

    private fun showProgress(progress: Boolean) {
        if(progress)
            binding.progressBar7.show()
        else
            binding.progressBar7.hide()
    }
}
