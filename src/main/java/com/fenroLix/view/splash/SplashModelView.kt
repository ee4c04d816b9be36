/*
 * Decides which screen follows the splash by chaining LiveData lookups. The app configuration is
 * loaded first. Its languages and extras are tagged with a type, and it is published to
 * FenrolixApplication.configurationApp. navegateNextView then switches on the load status into
 * checkLogin. checkLogin reads minVersion from that global field, so the mapping has to run before
 * it. checkLogin also uses the stored token in prefs to validate the session and load the customer
 * configuration, and it writes the client, token and help version back to prefs and the
 * application. setExtras separately stores a push-notification payload on FenrolixApplication.
 */
package com.fenroLix.view.splash

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.BuildConfig
import com.fenroLix.FenrolixApplication
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.ConfigurationApp
import com.fenroLix.datamodel.NotificationFirebase
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.TYPE
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.AppUpdateActivity
import com.fenroLix.view.LoadingActivity
import com.fenroLix.view.intro.IntroNewFeatureActivity
import com.fenroLix.view.login.LoginActivity
import com.fenroLix.view.main.MainActivity
import com.fenroLix.view.newPrivacy.AppRenewPolicyActivity

class SplashModelView : ViewModel(), LifecycleObserver {

    private var configurationApp: LiveData<Resource<ConfigurationApp>>? = null

    private var repository = ConfigurationRepository()

    private fun getConfiguration(): LiveData<Resource<ConfigurationApp>> {
        if (configurationApp == null) {
            configurationApp = MutableLiveData()
            configurationApp = repository.loadConfiguration("",null,null)
        }
        // map is used for its side effects: each language is tagged LANGUAGE and each extra
        // OPTION, and the configuration is stored globally. The resource itself is passed through
        // unchanged.
        configurationApp = Transformations.map(configurationApp!!) {
            it.data?.taxiLanguages?.map { language -> language.typeOfExtra = TYPE.LANGUAGE }
            it.data?.extras?.map { option -> option.typeOfExtra = TYPE.OPTION }
            FenrolixApplication.configurationApp = it.data
            return@map it
        }
        return configurationApp!!
    }

    fun navegateNextView(): LiveData<Class<out Any>> {
        // Only a SUCCESS status goes on to the version and login checks. Any other status emits
        // LoadingActivity.
        return Transformations.switchMap(getConfiguration()) {
            if (it.status == Resource.Status.SUCCESS) {
                checkLogin()
            } else {
                MutableLiveData<Class<out Any>>().apply { value = LoadingActivity::class.java }
            }
        }
    }

    private fun checkLogin(): LiveData<Class<out Any>>? {
        val version = FenrolixApplication.configurationApp?.minVersion
        // A null minVersion skips the update check. A version that UtilsFunction rejects sends the
        // user to AppUpdateActivity.
        return if (version != null && !UtilsFunction.checkIsSupportedVersion(version)) {
            MutableLiveData<Class<out Any>>().apply { value = AppUpdateActivity::class.java }
        } else {
            if (!TextUtils.isEmpty(prefs.token)) {
                // The customer configuration request starts only after checkToken emits, and the
                // decision uses both results together.
                return Transformations.switchMap(repository.checkToken()) { clientChecked ->
                    Transformations.switchMap(repository.customerConfiguration()) { client ->
                        val postValue = MutableLiveData<Class<out Any>>()
                        // With a valid token and customer data and no pending privacy renewal, the
                        // client is saved. Example: if the stored versionhelp is 2 and
                        // VERSION_HELP is 3, the intro screen opens and the pref becomes 3, so the
                        // next launch goes straight to MainActivity.
                        if (clientChecked.status== Resource.Status.SUCCESS && clientChecked.data != null && client.status == Resource.Status.SUCCESS && client.data != null && !isAvailableRenewPolicy(client.data)) {
                            // The endpoint list comes from the customer configuration, not from
                            // the token check, so it is copied onto the client before saving.
                            clientChecked.data!!.endpoints = client.data!!.endpoints
                            saveData(clientChecked.data!!)
                            if (prefs.versionhelp < BuildConfig.VERSION_HELP) {
                                postValue.value = IntroNewFeatureActivity::class.java
                                prefs.versionhelp = BuildConfig.VERSION_HELP
                            } else{
                                postValue.value = MainActivity::class.java
                            }
                        } else if (clientChecked.status == Resource.Status.SUCCESS && clientChecked.data != null && client.status == Resource.Status.SUCCESS && isAvailableRenewPolicy(client.data)) {
                            clientChecked.data!!.endpoints = client.data!!.endpoints
                            saveData(clientChecked.data!!)
                            postValue.value = AppRenewPolicyActivity::class.java

                        } else {
                            // Any failed or incomplete response clears the token, so the next
                            // launch takes the no-token branch.
                            postValue.value = LoginActivity::class.java
                            prefs.token = ""
                        }
                        return@switchMap postValue
                    }
                }
            } else {
                MutableLiveData<Class<out Any>>().apply { value = LoadingActivity::class.java }
            }
        }

    }

    // True when the client may renew its privacy policy through an allowed PUT endpoint
    private fun isAvailableRenewPolicy(client: Client?): Boolean {
        val endpoint=(client?.endpoints ?: emptyList()).firstOrNull { it.path == "/customer/renew_privacy" && it.verb == Method.PUT.name }
        // Elvis binds tighter than &&, so a missing endpoint counts as not allowed. The client's
        // renewPrivacy flag must also be true.
        return  endpoint?.allowed ?: false && endpoint != null && client != null && client.renewPrivacy
    }

    /**
     * Marks the client as selected, persists it and publishes it globally, then installs its
     * auth_token on the HTTP interceptor so later requests are authenticated.
     */
    private fun saveData(it: Client) {
        it.selected = true
        prefs.client = it
        FenrolixApplication.client = it
        ApiServiceConexion.setTokenInteceptorToHttp(it.auth_token)
        UtilsFunction.validateClients(it)
    }

    fun setExtras(extras: Bundle?) {

        // A notification is recorded only when the extras carry an "id". "action" is optional, and
        // both values are stored through toString.
        if (extras?.get("id") != null) {
            val notification = NotificationFirebase()
            notification.idService = extras["id"].toString()
            if (extras["action"] != null) {
                notification.action = extras["action"].toString()
            }
            FenrolixApplication.notification = notification
        }
    }
}
