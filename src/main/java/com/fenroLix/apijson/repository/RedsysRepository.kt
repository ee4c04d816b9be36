/*
 * Sends the payment calls through the shared ApiClient and turns each reply into a one-shot
 * LiveData through the private enqueue helper. All three public methods share that helper. It
 * mirrors toLiveData but is fixed to NativePayment, and it uses setValue, which relies on Retrofit
 * delivering callbacks on the Android main thread.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.NativePayment
import com.fenroLix.datamodel.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The server's side of a Redsys card payment. Each answer is a NativePayment whose code follows
 * REDSYSCREDITCARD.
 */
class RedsysRepository {

    /**
     * The payment url already names the Redsys and store ids, so it is called as it is, with the tip.
     */
    fun sendToGateway(url: String, redsysId: String, storeId: String, tip: Float): LiveData<Resource<NativePayment>> =
        enqueue(ApiServiceConexion.apiService.sendToGateway(url, tip))

    fun dummyRedsys(id: String): LiveData<Resource<NativePayment>> =
        enqueue(ApiServiceConexion.apiService.redsysDummy(id))

    fun processResponseWS(response: String): LiveData<Resource<NativePayment>> =
        enqueue(ApiServiceConexion.apiService.processResponseWS(response))

    /**
     * Returns before the request finishes. The LiveData starts empty, and observers see exactly
     * one Resource once a callback runs.
     */
    private fun enqueue(call: Call<NativePayment>): LiveData<Resource<NativePayment>> {
        val mutableData = MutableLiveData<Resource<NativePayment>>()
        call.enqueue(object : Callback<NativePayment> {
            override fun onResponse(call: Call<NativePayment>, response: Response<NativePayment>) {
                // A 2xx reply with no body also counts as an error and keeps its real status code,
                // for example 204.
                if (response.isSuccessful && response.body() != null) {
                    mutableData.value = Resource.success(response.body())
                } else {
                    mutableData.value = Resource.error(Error(ErrorUtils.validateError(response, "Error"), response.code()))
                }
            }

            // Transport or conversion failures have no HTTP code, so 500 is used. The message is
            // the localized failed_conexion text, or the throwable's message when no context is
            // set.
            override fun onFailure(call: Call<NativePayment>, t: Throwable) {
                mutableData.value = Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(), 500)
                )
            }
        })
        return mutableData
    }
}
