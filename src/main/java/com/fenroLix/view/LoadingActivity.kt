/*
 * Chooses the landing layout from FenrolixApplication.configurationApp. With a configuration it
 * shows login and sign-up; without one it shows the error text and retry. Retry starts the splash
 * and finishes this screen.
 */
package com.fenroLix.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.utils.setVisible
import com.fenroLix.view.login.LoginActivity
import com.fenroLix.view.singup.SingUpActivity
import com.fenroLix.view.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_loading.*

/**
 * The landing screen before logging in. Without a configuration it offers only a retry, which
 * starts again from the splash.
 */
class LoadingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        val configured = FenrolixApplication.configurationApp != null
        loadingError.setVisible(!configured)
        buttonRetry.setVisible(!configured)
        buttonLogin.setVisible(configured)
        buttonSignUp.setVisible(configured)

        buttonRetry.setOnClickListener {
            startActivity(Intent(this, SplashActivity::class.java))
            // finish() takes this screen off the back stack; login and sign-up leave it in place,
            // so going back from them returns here.
            finish()
        }
        buttonLogin.setOnClickListener { startActivity(Intent(this, LoginActivity::class.java)) }
        buttonSignUp.setOnClickListener { startActivity(Intent(this, SingUpActivity::class.java)) }
    }
}
