/*
 * Shows the splash layout, asks SplashModelView which screen comes next, and starts that screen
 * before finishing itself so the splash does not stay on the back stack. The activity subscribes
 * to the model's navigation LiveData first and only then hands it the launch intent's extras.
 */
package com.fenroLix.view.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setModelView()
    }

    private fun setModelView() {
        val modelView = ViewModelProviders.of(this)[SplashModelView::class.java]
        modelView.navegateNextView().observe(this, Observer {
            // A null emission is ignored, so the splash stays up until the model emits a real
            // activity class.
            if (it != null) upadeUi(it)
        })
        modelView.setExtras(intent.extras)
    }

    private fun upadeUi(jumpToActivity: Class<out Any>?) {
        val intent = Intent(this, jumpToActivity)
        if (checkVersion()) {
            // Only the login and loading screens get a shared-element transition that carries the
            // fenrolix_img logo under the name "fenrolix_logo".
            if (jumpToActivity?.name!!.contains("LoginActivity") || jumpToActivity.name.contains("LoadingActivity")) {
                // The ImageView is cast to View because makeSceneTransitionAnimation takes a View
                // and a transition name, and the target screen's layout must use the same name for
                // the logo to animate across.
                val splashIntroTransitionOptions: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                        findViewById<ImageView>(R.id.fenrolix_img) as View,
                        "fenrolix_logo")
                startActivity(intent, splashIntroTransitionOptions.toBundle())
                // Finishing right after starting means pressing back on the next screen does not
                // return to the splash.
                finish()
            } else {
                startActivity(intent)
                finish()
            }
        } else {
            startActivity(intent)
            finish()
        }
    }

    private fun checkVersion(): Boolean {
        return true
    }

}
