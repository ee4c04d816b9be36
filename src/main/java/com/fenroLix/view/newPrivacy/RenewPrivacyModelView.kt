package com.fenroLix.view.newPrivacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.BuildConfig
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import com.fenroLix.view.intro.IntroNewFeatureActivity
import com.fenroLix.view.main.MainActivity

class RenewPrivacyModelView : ViewModel() {

    /**
     * Accepts the renewed policy. On success gives the screen to open next (the intro once per
     * VERSION_HELP increase, else main); on failure null.
     */
    fun putPrivacy(): LiveData<Class<*>?> = Transformations.map(ConfigurationRepository().putPrivacy()) {
        when {
            it.status != Resource.Status.SUCCESS -> null
            prefs.versionhelp < BuildConfig.VERSION_HELP -> {
                prefs.versionhelp = BuildConfig.VERSION_HELP
                IntroNewFeatureActivity::class.java
            }
            else -> MainActivity::class.java
        }
    }
}
