/*
 * Fetches agrupation lists from the API and exposes each outcome as a LiveData holding a Resource.
 * agrupations enqueues the search and returns its LiveData at once, empty until the callback sets
 * success with the body or error with an ErrorUtils message and the HTTP code. Transport failures
 * become an error with code 500. emptyAgrupations yields an already-failed result without any
 * network call.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AgrupationsRepository {

    /**
     * Sets value directly, which LiveData allows only on the main thread, so this must be called
     * from it.
     */
    fun emptyAgrupations(): LiveData<Resource<ArrayList<Agrupation>>> {
        val agrupation = MutableLiveData<Resource<ArrayList<Agrupation>>>()
        agrupation.value = Resource.error(
            Error("No agrupations",500)
        )
        return agrupation
    }

    fun agrupations(
        agrupationId: String,
        latOrigin: String?,
        longOrigin: String?,
        latDesti: String?,
        longDesti: String?,
        accounting: Boolean,
        locator: String?,
        at: String? = null,
        ignoreAvailable: Boolean? = null,
        nested: Boolean? = null
    ): LiveData<Resource<ArrayList<Agrupation>>> {
        val core = ApiServiceConexion.apiService
        val agrupation = MutableLiveData<Resource<ArrayList<Agrupation>>>()
        // Retrofit on Android runs these callbacks on the main thread, which is what lets them
        // assign value directly.
        core.agrupationsSearch(agrupationId,latOrigin,longOrigin,latDesti,longDesti,accounting,locator,at, ignoreAvailable, nested).enqueue(object : Callback<ArrayList<Agrupation>> {
            override fun onResponse(call: Call<ArrayList<Agrupation>>, response: Response<ArrayList<Agrupation>>) {
                // A 2xx reply with no body, such as 204, falls to the error branch. There
                // errorBody() is null, so validateError returns "Error: " plus the exception
                // message.
                if (response.isSuccessful && response.body() != null) {
                    agrupation.value = Resource.success(response.body())
                } else {
                    agrupation.value = Resource.error(
                        Error(
                            ErrorUtils.validateError(response, "Error"),
                            response.code()
                        )
                    )
                }
            }

            override fun onFailure(call: Call<ArrayList<Agrupation>>, t: Throwable) {
                agrupation.value = Resource.error(
                    Error(
                        FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString(),
                        500
                    )
                )
            }
        })
        return agrupation
    }
}
