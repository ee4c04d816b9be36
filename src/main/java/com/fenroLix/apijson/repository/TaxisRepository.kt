/*
 * Requests the nearest taxis for an agrupationId and a latitude and longitude passed as strings,
 * exposing the asynchronous result as LiveData. It also offers a LiveData preset to the empty
 * state. Responses map to success only for a 2xx with a body; other responses map to an error with
 * their HTTP code, and failures map to code 500.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.NearestTaxi
import com.fenroLix.datamodel.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaxisRepository {
    fun getTaxisNearest(
        agrupationId: String,
        lat: String,
        lng: String
    ): LiveData<Resource<NearestTaxi>> {
        val getTaxi = MutableLiveData<Resource<NearestTaxi>>()
        // The callback object is built first and enqueued from also, so the request is already
        // running when getTaxi is returned; the LiveData stays without a value until a callback
        // fires on the main thread.
        object : Callback<NearestTaxi> {
            override fun onResponse(
                call: Call<NearestTaxi>,
                response: Response<NearestTaxi>
            ) {
                if (response.isSuccessful && response.body() != null)
                    getTaxi.value = Resource.success(response.body())
                else {
                    val error = ErrorUtils.validateError(response, "Error")
                    getTaxi.value = Resource.error(
                        Error(
                            message = error
                        , code = response.code()))
                }
            }

            // Failure maps to code 500, and t.message serves as the text only when no application
            // context is available.
            override fun onFailure(call: Call<NearestTaxi>, t: Throwable) {
                getTaxi.value = Resource.error(
                    Error(
                    message = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                    code = 500
                )
                )
            }
        }.also {
            ApiServiceConexion
                .apiService.getTaxiNearest(agrupationId, lat, lng)
                .enqueue(it)
        }

        return getTaxi
    }

    fun emptyNearest(): LiveData<Resource<NearestTaxi>> {
        val data = MutableLiveData<Resource<NearestTaxi>>()
        // setValue runs synchronously, so emptyNearest must be called on the main thread or
        // LiveData throws; observers see Resource.empty() as soon as they attach.
        data.value = Resource.empty()
        return data
    }
}
