/*
 * Wraps four API calls (configuration load, token check, privacy renewal and customer
 * configuration) in one pattern: create a MutableLiveData, enqueue the Retrofit call, and return
 * the LiveData before the reply arrives. A successful response with a body becomes
 * Resource.success. Any other reply becomes Resource.error with the ErrorUtils message and the
 * response code. A transport failure becomes an error with the localized connection message, or
 * the exception text, and code 500. Each call gets its own LiveData, so an observer of one sees no
 * other call's result.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.ConfigurationApp
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.utils.UtilsFunction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigurationRepository {

    /**
     * UtilsFunction.permalink is passed ahead of the locale. The latitude and longitude may be
     * null and are forwarded as given.
     */
    fun loadConfiguration(locale: String, latitude: Double?, longitude: Double?): LiveData<Resource<ConfigurationApp>> {
        val core = ApiServiceConexion.apiService
        val configApp = MutableLiveData<Resource<ConfigurationApp>>()
        core.configuration(
            UtilsFunction.permalink,locale,latitude,longitude
        ).enqueue(object : Callback<ConfigurationApp> {
            override fun onResponse(
                call: Call<ConfigurationApp>,
                response: Response<ConfigurationApp>
            ) {
                // Both checks are needed: a 204 reply is successful but has no body. It goes to
                // the error branch, where a null errorBody makes validateError return "Error: "
                // plus the exception message.
                if (response.isSuccessful && response.body() != null) {
                    configApp.value = Resource.success(response.body())
                } else {
                    // The code here is the real HTTP status, for example 401 or 404. onFailure
                    // instead uses a fixed 500 because no response exists.
                    configApp.value = Resource.error(
                        Error(ErrorUtils.validateError(response, "Error"), response.code())
                    )
                }
            }
            override fun onFailure(call: Call<ConfigurationApp>, t: Throwable) {
                configApp.value = Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(), 500)
                )
            }
        })

        return configApp
    }

    /**
     * The token is judged only by the reply. Any non-2xx status, such as 401, yields an error
     * carrying that status and the parsed server message.
     */
    fun checkToken(): LiveData<Resource<Client>> {
        val core = ApiServiceConexion.apiService
        val configApp = MutableLiveData<Resource<Client>>()
        core.validToken().enqueue(object : Callback<Client> {
            override fun onResponse(
                call: Call<Client>,
                response: Response<Client>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    configApp.value = Resource.success(response.body())
                } else {
                    configApp.value = Resource.error(
                        Error(ErrorUtils.validateError(response, "Error"), response.code())
                    )
                }
            }
            override fun onFailure(call: Call<Client>, t: Throwable) {
                configApp.value = Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(), 500)
                )
            }
        })

        return configApp
    }

    /**
     * Takes no arguments and follows the same success and error rules as the other calls, typed
     * for ResponseModel.
     */
    fun putPrivacy(): LiveData<Resource<ResponseModel>> {
        val core = ApiServiceConexion.apiService
        val accept = MutableLiveData<Resource<ResponseModel>>()
        core.renewPrivacy().enqueue(object : Callback<ResponseModel> {
            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                if (response.isSuccessful && response.body() != null) {
                    accept.value = Resource.success(response.body())
                } else {
                    accept.value = Resource.error(
                        Error(ErrorUtils.validateError(response, "Error"), response.code())
                    )
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                accept.value = Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(), 500)
                )
            }
        })
        return accept
    }


    /**
     * Returns Client like checkToken but uses a different service call, and each call has its own
     * LiveData, so the results never mix.
     */
    fun customerConfiguration(): LiveData<Resource<Client>> {
        val core = ApiServiceConexion.apiService
        val objCostumerConfiguration = MutableLiveData<Resource<Client>>()
        core.costumerConfiguration().enqueue(object : Callback<Client> {
            override fun onResponse(call: Call<Client>, response: Response<Client>) {
                if (response.isSuccessful && response.body() != null) {
                    objCostumerConfiguration.value = Resource.success(response.body())
                } else {
                    objCostumerConfiguration.value = Resource.error(
                        Error(ErrorUtils.validateError(response, "Error"), response.code())
                    )
                }
            }

            // As elsewhere, a connection failure reports 500 whether or not the server was
            // reached.
            override fun onFailure(call: Call<Client>, t: Throwable) {
                objCostumerConfiguration.value = Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(), 500)
                )
            }
        })
        return objCostumerConfiguration
    }
}
