/*
 * Drives customer account activation by building endpoint URLs from the stored base URL, or a
 * fallback, and returning repository results as LiveData. Side effects run inside
 * Transformations.map, so they happen once per emission and only while a caller observes the
 * returned LiveData. A successful confirmation installs the client's auth token on the HTTP layer.
 * A successful configuration call copies endpoints onto the given client and stores it as the
 * selected client.
 */
package com.fenroLix.view.accountActivation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.fenroLix.FenrolixApplication
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.apijson.repository.ConfirmationRepository
import com.fenroLix.apijson.repository.PaymentsRepository
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.parameters.ConfirmationRequest
import com.fenroLix.managers.PreferencesManager
import com.fenroLix.utils.UtilsFunction

class ActivationModelView(application: Application) : AndroidViewModel(application), LifecycleObserver {
    var asEmployee: Boolean = false
    private var repository = ConfirmationRepository()
    private var configRepository = ConfigurationRepository()
    private var confirmation: LiveData<Resource<Client>>? = null
    private var resend: LiveData<Resource<ResponseModel>>? = null


    fun confirmation(confirmationRequest: ConfirmationRequest): LiveData<Resource<Client>> {
        if (confirmation == null) {
            confirmation = MutableLiveData()
        }

        val mUrlPath = (FenrolixApplication.prefs?.urlBase ?: "https://passenger.taxi.example") + "/customer/confirm"
        confirmation = repository.confirmation(mUrlPath, confirmationRequest)
        // The resource is returned unchanged. Only a SUCCESS with non-null data sets up the token,
        // while ERROR, LOADING and EMPTY pass through with no side effect.
        return Transformations.map(confirmation!!) {client->
            when (client.status) {
                Resource.Status.SUCCESS -> {

                    client.data?.let {

                        setHeaderToken(it)

                    }
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING, Resource.Status.EMPTY -> {

                }
            }
            client
        }

    }

    fun addCreditCard(): LiveData<Payment?> {

        // On each emission of the payments list, switchMap swaps in a fresh LiveData holding the
        // chosen method, so observers see only the latest result.
        return Transformations.switchMap(PaymentsRepository().getPaymentsAvailable(UtilsFunction.permalink, "", "")) { result ->
            MutableLiveData<Payment?>().apply {
                when (result?.status) {
                    Resource.Status.SUCCESS -> {
                        val payments = result.data?.payments
                        if (payments != null && payments.isNotEmpty()) {
                            // Picks the "redsys" payment method if present
                            for (p in payments) {
                                // Each non-matching entry resets value to null, and a match stops
                                // the loop. For classNames [cash, redsys, card], value goes null,
                                // then to the redsys entry. With no match, it ends null.
                                if (p.className == "redsys") {
                                    value = p
                                    break
                                } else value = null
                            }
                        } else value = null
                    }
                    Resource.Status.ERROR -> {
                        //Error
                        value = null
                    }
                    Resource.Status.LOADING, Resource.Status.EMPTY -> {
                        //Loading
                        value = null
                    }
                    null -> {
                        value = null
                    }

                }

            }

        }
    }
    fun costumerConfiguration(loginData: Client):LiveData<Resource<Client>>{

        // The passed loginData is mutated in place: on SUCCESS with data, its endpoints are
        // replaced by the configuration's and it is saved. Other statuses return the resource with
        // no side effects.
        return Transformations.map(configRepository.customerConfiguration()){ conf->
            when(conf.status){
                Resource.Status.SUCCESS -> {
                    conf.data?.let {
                        loginData.endpoints=it.endpoints
                        saveData(loginData)

                    }
                }
                Resource.Status.ERROR -> {

                }
                Resource.Status.LOADING, Resource.Status.EMPTY -> {

                }
            }
            conf
        }

    }

    private fun setHeaderToken(token: Client) {
        // Hands the client's auth_token to ApiServiceConexion so that later HTTP requests carry
        // it.
        ApiServiceConexion.setTokenInteceptorToHttp(token.auth_token)

    }
    private fun saveData(loginData: Client) {

        // Set before storing, so both PreferencesManager and FenrolixApplication.client see selected
        // = true.
        loginData.selected = true

        // The client is stored both in preferences and in the in-memory FenrolixApplication.client
        // before validateClients runs on it.
        PreferencesManager(getApplication()).client=loginData
        FenrolixApplication.client = loginData

        UtilsFunction.validateClients(loginData)

    }
    fun reSendCode(confirmationRequest: ConfirmationRequest): LiveData<Resource<ResponseModel>> {
        if (resend == null) {
            resend = MutableLiveData()
        }

        val mUrlPath = (FenrolixApplication.prefs?.urlBase ?: "https://passenger.taxi.example") + "/customer/resend_activation_code"
        // Unlike confirmation, the repository result is returned directly, with no mapping and no
        // side effects.
        resend = repository.reSendCode(mUrlPath, confirmationRequest)
        return resend as LiveData<Resource<ResponseModel>>
    }

}
