/*
 * Posts a SOAP envelope as text/xml to the SerClsWSEntrada endpoint with a plain OkHttp client.
 * This bypasses the shared ApiClient and its auth header. The returned LiveData receives the raw
 * response text once.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.BuildConfig
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * Sends a SOAP request to the Redsys web service (prefs.redsysWs when set, else
 * BuildConfig.REDSYS_WS) and gives back its reply as text.
 */
class RedsysWebServiceRepository {

    fun sendData(soap: String): LiveData<Resource<String>> {
        val mutableData = MutableLiveData<Resource<String>>()
        // The base URL is concatenated directly, so it must end with a slash for SerClsWSEntrada
        // to become its own path segment. An empty SOAPAction header is always sent.
        val request = Request.Builder()
            .url((prefs.redsysWs ?: BuildConfig.REDSYS_WS) + "SerClsWSEntrada")
            .header("SOAPAction", "")
            .post(RequestBody.create(MediaType.parse("text/xml; charset=utf-8"), soap))
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            // OkHttp runs callbacks on a background thread, hence postValue rather than setValue.
            // string() reads the whole body and closes it.
            override fun onResponse(call: Call, response: Response) {
                val body = response.body()?.string()
                mutableData.postValue(
                    if (response.isSuccessful && body != null) Resource.success(body)
                    else Resource.error(Error("Error", response.code()))
                )
            }

            override fun onFailure(call: Call, e: IOException) {
                mutableData.postValue(Resource.error(
                    Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: e.message.toString(), 500)
                ))
            }
        })
        return mutableData
    }
}
