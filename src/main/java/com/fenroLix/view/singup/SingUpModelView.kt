/*
 * Handles sign-up and Google login through two repositories, then saves a successful client to
 * prefs, the application object and the HTTP token interceptor. Registration and availability
 * checks return LiveData for the caller to observe. Google login reports through the progress,
 * success and error fields instead. setGoogleRequest must run before updateLoginGoogleRequest or
 * loginWithGoogle, or both do nothing.
 */
package com.fenroLix.view.singup

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.fenroLix.FenrolixApplication
import com.fenroLix.prefs
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.LoginRepository
import com.fenroLix.apijson.repository.SingUpRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.LoginGoogleRequest
import com.fenroLix.datamodel.RegistrationData
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.uploadPhoto

import kotlinx.coroutines.launch

class SingUpModelView (application: Application) : AndroidViewModel(application) {

    private val repository = SingUpRepository()
    private val repositoryLogin = LoginRepository()

    /**
     * Each holds only the latest chain built by signUp or isAvailableMailPhone, and every call
     * replaces it.
     */
    private var clientSingUp: LiveData<Resource<Client>>? = null
    private var availableMail: LiveData<Resource<ResponseModel>>? = null
    private var loginGoogleRequest :LoginGoogleRequest? = null

    private val registerErrorM = MutableLiveData<Error>()
    val registerError: LiveData<Error> = registerErrorM

    private val showProgressM = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = showProgressM

    private val registerOkM = MutableLiveData<Boolean>()
    val registerOk: LiveData<Boolean> = registerOkM

    /**
     * Seeds both flags with false, so observers get a value before any login runs.
     */
    init {
        showProgressM.value = false
        registerOkM.value = false
    }

    var mailClient: MutableLiveData<String>? = null
    var phoneClient: MutableLiveData<String>? = null

    fun setGoogleRequest(request :LoginGoogleRequest){
        loginGoogleRequest =request
    }

    /**
     * Each call builds a new chain from repository.singUp, and a LiveData returned earlier keeps
     * its own source.
     */
    fun signUp(registrationData: RegistrationData): LiveData<Resource<Client>>? {
        if (clientSingUp ==null ) {clientSingUp= MutableLiveData()}
        // The caller observes this map, so the registered client is saved when it arrives.
        clientSingUp = Transformations.map(repository.singUp(registrationData)) {
            if (it.status ==Resource.Status.SUCCESS
                && it.data !=null) { saveData(it.data!!) }
            it
        }

        return clientSingUp
    }

    /**
     * Token and stored client are updated together so later requests carry this client's
     * auth_token; a null avatar is stored as an empty string.
     */
    private fun saveData(data :Client) {
        data.selected =true
        prefs.client = data
        prefs.avatarClient= data.avatar?:""
        FenrolixApplication.client = data
        ApiServiceConexion.setTokenInteceptorToHttp(data.auth_token)
        UtilsFunction.validateClients(data)
    }

    fun updateLoginGoogleRequest(country :String , phone :String,nif :String,promoCode :String){
        loginGoogleRequest?.country = country
        loginGoogleRequest?.phone = phone
        // Unlike the other fields, the offset is taken from UtilsFunction.timeZone rather than
        // from the arguments.
        loginGoogleRequest?.utc_offset = UtilsFunction.timeZone
        loginGoogleRequest?.nif = nif
        loginGoogleRequest?.promo_code = promoCode
    }

    fun loginWithGoogle(){
        loginGoogleRequest?.let {
            showProgressM.value = true
            viewModelScope.launch {
                val loginResponse = repositoryLogin.loginWithGoogle(it)
                val client= loginResponse.data
                if (loginResponse.status ==Resource.Status.SUCCESS && client!=null){
                    // Keep the avatar from the Google request on the returned client
                    client.avatar = it.avatar
                    saveData(client)
                    getApplication<Application>().uploadPhoto(client)
                    registerOkM.value = true
                }
                else{
                    // A response without an error yields a null message and code 500.
                    registerErrorM.value =Error(loginResponse.error?.message ,loginResponse.error?.code ?:500)
                }
                // Runs after both branches, so the progress flag is cleared on success and failure
                // alike.
                showProgressM.value =false
            }
        }
    }

    fun isAvailablePhone(phone: String) : LiveData<Resource<ResponseModel>> {
        return  repository.isPhoneAvailable(phone)
    }

    fun isAvailableMailPhone(email: String ,phone :String): LiveData<Resource<ResponseModel>> {
        val phoneAvailable= repository.isPhoneAvailable(phone)
        if (availableMail ==null )  availableMail= MutableLiveData()
        // An ERROR phone result with no data is emitted as an error and skips the mail check. Any
        // other phone result, including a SUCCESS, is replaced by the isMailAvailable result.
        availableMail = Transformations.switchMap(phoneAvailable,{
            if (it.status==Resource.Status.ERROR && it.data ==null ){
                MutableLiveData<Resource<ResponseModel>>().apply {
                    value = Resource.error(it.error!!)
                }
            }
            else{
                repository.isMailAvailable(email)
            }
        })
        return availableMail!!

    }
}
