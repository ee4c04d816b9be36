/*
 * Runs customer sign-in, either with credentials through login or with Google through
 * loginWithGoogle, and installs the returned client's auth_token on the shared HTTP interceptor in
 * ApiServiceConexion when sign-in succeeds. costumerConfiguration then takes a signed-in Client,
 * copies the server's endpoint list onto it, persists it as the current client and registers the
 * Firebase messaging token. Credential and configuration results come back as LiveData that
 * callers observe. Google results are published through clientExternal.
 */
package com.fenroLix.view.login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.fenroLix.FenrolixApplication
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.apijson.repository.LoginRepository
import com.fenroLix.apijson.repository.TokenRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.parameters.AuthenticationRequest
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.uploadPhoto
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

class LoginModelView(application: Application) : AndroidViewModel(application) {

    private val repository: LoginRepository = LoginRepository()
    private val configRepository: ConfigurationRepository = ConfigurationRepository()
    var requestGoogleRequest: MutableLiveData<LoginGoogleRequest> = MutableLiveData()
    var asEmployee: Boolean = false

    /**
     * Starts without a value so observers get no result until a Google login has finished.
     */
    private val _clientExternal: MutableLiveData<Resource<Client?>> = MutableLiveData<Resource<Client?>>()

    val clientExternal: LiveData<Resource<Client?>> = _clientExternal


    /**
     * The URL is the stored base URL plus "/authenticate". The map runs on every emission of the
     * repository LiveData and passes each Resource through unchanged. A SUCCESS with data also
     * switches the HTTP token before observers see it.
     */
    fun login(authenticationRequest: AuthenticationRequest): LiveData<Resource<Client?>> {
        var result = ""
        // Fall back to the default server when no base URL is stored
        result = FenrolixApplication.prefs?.urlBase ?: "https://passenger.taxi-service.example"

        return Transformations.map(repository.login("$result/authenticate", authenticationRequest)) {
            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { client ->
                    setHeaderToken(client)
                }
            }
            it
        }
    }

    /**
     * The endpoints are copied onto loginData before saveData, so the saved client carries them.
     * The Firebase token is sent only after saving.
     */
    fun costumerConfiguration(loginData: Client): LiveData<Resource<Client>> {

        return Transformations.map(configRepository.customerConfiguration()) {

            if (it.status == Resource.Status.SUCCESS) {
                it.data?.let { config ->
                    loginData.endpoints = config.endpoints
                    saveData(loginData)
                    sendFirebaseToken()
                }
            }
            it
        }
    }


    /**
     * The token is sent only when PUT /customer/fcm_token is listed as available. The token is
     * fetched asynchronously, and a failed or empty result is dropped without a retry.
     */
    private fun sendFirebaseToken(){

        if(UtilsFunction.isAvailableEndpoint("/customer/fcm_token", Method.PUT)){

            val repository : TokenRepository = TokenRepository()
            FirebaseMessaging.getInstance().token.addOnCompleteListener{
                if (it.isSuccessful && !TextUtils.isEmpty(it.result)) {
                    repository.sendToken(it.result)
                }
            }
        }

    }

    /**
     * The client is marked selected and stored in prefs and in FenrolixApplication.client. A null
     * avatar is saved as an empty string.
     */
    private fun saveData(data: Client) {
        data.selected = true
        prefs.client = data
        prefs.avatarClient = data.avatar ?: ""
        FenrolixApplication.client = data

        UtilsFunction.validateClients(data)

    }

    private fun setHeaderToken(data: Client) {
        ApiServiceConexion.setTokenInteceptorToHttp(data.auth_token)
    }

    fun loginWithGoogle(request: LoginGoogleRequest) {
        // Set before the coroutine starts, so observers see the request even if the call fails.
        requestGoogleRequest.value = request
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            val result = repository.loginWithGoogle(request = request)

            if (result.status == Resource.Status.SUCCESS){
                result.data?.let {
                    // The avatar from the Google request replaces the server's value before the
                    // photo upload uses it.
                    it.avatar = request.avatar
                    setHeaderToken(it)
                    getApplication<Application>().uploadPhoto(it)
                }
            }

            // Every status is published, so observers also receive failures and can read data as
            // null.
            _clientExternal.value = result
        }

    }
}
