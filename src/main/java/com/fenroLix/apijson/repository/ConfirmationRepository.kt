/*
 * Sends confirmation requests to the API and returns each outcome as a LiveData holding a
 * Resource. Both methods build a fresh MutableLiveData, enqueue an asynchronous Retrofit call
 * through ApiServiceConexion.apiService and return the LiveData at once, before any reply arrives.
 * The callback later stores one value: a success with the body, an error with the server's status
 * code, or an error with code 500 when the call itself failed. No state is kept between calls, so
 * each invocation makes its own request and its own LiveData.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Client
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.parameters.ConfirmationRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmationRepository {
    fun confirmation(urlEndpoint:String,confirmationRequest: ConfirmationRequest): LiveData<Resource<Client>> {
        val data = MutableLiveData<Resource<Client>>()
        val call= ApiServiceConexion.apiService?.confirm(urlEndpoint,confirmationRequest)
        call?.enqueue(object : Callback<Client> {
            override fun onFailure(call: Call<Client>, t: Throwable) {
                // The message prefers the app's localized failed_conexion string. Only when
                // FenrolixApplication.context is null does it fall back to the throwable's text,
                // which becomes the literal "null" if the throwable has no message. The 500 is set
                // here and is not a code the server sent.
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value=Resource.error(Error(messageErroCon,500))
            }

            override fun onResponse(call: Call<Client>, response: Response<Client>) {
                // A 2xx reply with an empty body, such as a 204, falls to the else branch and is
                // reported as an error carrying that 2xx code.
                if (response.isSuccessful && response.body()!=null){
                    data.value = Resource.success(response.body())
                }else{
                    val  messageError = ErrorUtils.validateError(response,"Error")
                    data.value = Resource.error(Error(messageError, response.code()))
                }
            }

        })

        return data
    }

    fun reSendCode(urlEndpoint:String,confirmationRequest: ConfirmationRequest): LiveData<Resource<ResponseModel>> {
        val data = MutableLiveData<Resource<ResponseModel>>()
        val call= ApiServiceConexion.apiService?.resendCode(urlEndpoint,confirmationRequest)
        call?.enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value=Resource.error(Error(messageErroCon,500))
            }

            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                if (response.isSuccessful && response.body()!=null){
                    data.value = Resource.success(response.body())
                }else{
                    val  messageError = ErrorUtils.validateError(response,"Error")
                    data.value = Resource.error(Error(messageError, response.code()))
                }
            }

        })

        return data
    }
}
