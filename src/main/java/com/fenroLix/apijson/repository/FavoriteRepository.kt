/*
 * Reads and writes favorite addresses through ApiServiceConexion.apiService, mixing two styles.
 * Six public members are suspend functions that return the service's Response. Two of them,
 * getCustomerFavorites and getCompanyFavorites, pass it through the private resource helper to get
 * a Resource; the others return it raw. createFavorite instead enqueues a callback and returns
 * LiveData that is set once the reply or failure comes in. Favorite payloads arrive as ready-made
 * JSON strings and are wrapped into request bodies unchanged.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.Resource
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteRepository {
    /**
     * getFavorites and getCustomerFavorites call the same service method. This one returns the raw
     * Response and leaves the status and body checks to the caller.
     */
    suspend fun getFavorites() = ApiServiceConexion.apiService.getFavorites()
    suspend fun getLastAddress() = ApiServiceConexion.apiService.getLastAddresses()
    suspend fun getCustomerFavorites() = resource(ApiServiceConexion.apiService.getFavorites())
    suspend fun getCompanyFavorites() = resource(ApiServiceConexion.apiService.getCompanyFavorites())

    // A 2xx reply with a body is a success; anything else an error with the reply's status.
    private fun <T> resource(rsp: Response<T>): Resource<T> =
        if (rsp.isSuccessful && rsp.body() != null) Resource.success(rsp.body())
        else Resource.error(Error(ErrorUtils.validateError(rsp, "Error"), rsp.code()))

    fun createFavorite(jsonFavorite:String): LiveData<Resource<Message>> {
        // The JSON string is not parsed or checked here. It is sent as the body with a UTF-8 JSON
        // media type, so malformed JSON only shows up as an error from the server.
        val requereBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonFavorite)
        val response = MutableLiveData<Resource<Message>>()
        ApiServiceConexion.apiService.createFavorite(requereBody).enqueue(object : Callback<Message> {
            override fun onFailure(call: Call<Message>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                response.value = Resource.error(Error(messageErroCon, 500))
            }

            override fun onResponse(call: Call<Message>, rsp: Response<Message>) {
                if (rsp.isSuccessful && rsp.body()!=null){
                    response.value = Resource.success(rsp.body())
                }else{
                    val  messageError = ErrorUtils.validateError(rsp,"Error")
                    response.value = Resource.error(Error(messageError, rsp.code()))
                }
            }
        })
        return response
    }

    /**
     * Like the other raw suspend members, this adds no failure handling of its own. Whatever the
     * service call throws reaches the caller.
     */
    suspend fun deleteFavorite(id: String) = ApiServiceConexion.apiService.deleteFavorite(id)

    suspend fun updateFavorite(id: String,jsonFavorite:String):Response<Message>{
        val requereBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonFavorite)
        return ApiServiceConexion.apiService.updateFavorite(id,requereBody)
    }
}
