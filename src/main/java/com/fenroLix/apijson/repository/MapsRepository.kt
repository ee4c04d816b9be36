/*
 * Fetches a driving route into LiveData. Each call builds a fresh Retrofit client with no custom
 * OkHttp client, so the auth interceptor is not involved.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.maps.DirectionsResponse
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class MapsRepository {

    private interface DirectionsApi {
        @GET
        fun route(@Url signedUrl: String): Call<DirectionsResponse>
    }

    /**
     * Asks the Directions host (prefs.urlMaps, else Google's) for the route; signedUrl already
     * carries origin and destination.
     */
    fun getRoute(origin: String, destination: String, signedUrl: String): LiveData<Resource<DirectionsResponse>> =
        Retrofit.Builder()
            .baseUrl((FenrolixApplication.prefs?.urlMaps ?: "https://maps.googleapis.com").trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DirectionsApi::class.java)
            .route(signedUrl)
            .toLiveData()
}
