/*
 * Runs forward and reverse geocoding requests and returns each result as a LiveData<Resource<...>>
 * that starts empty and is set once by the Retrofit callback. Both methods create a new
 * MutableLiveData per call, enqueue the request through ApiServiceConexion.apiService and return
 * immediately. A 2xx reply with a body becomes a success, and any other reply becomes an error
 * with the reply's status. A failed call becomes an error with code 500, using the localized
 * failed_conexion text when the application context is available.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.GeoResponse
import com.fenroLix.datamodel.GeocodeSearchResult
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.parameters.GeocodeReverseParameters
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoCodeRepository {
    fun geoCodeSearch(address:String,position: Position?):LiveData<Resource<GeocodeSearchResult>>{
        val data = MutableLiveData<Resource<GeocodeSearchResult>>()
        // position may be null. In that case both coordinates are passed to geocodeSearch as null,
        // and the call is not skipped.
        val call = ApiServiceConexion.apiService?.geocodeSearch(address,position?.latitude,position?.longitude,true)
        call?.enqueue(object : Callback<GeocodeSearchResult> {
            override fun onFailure(call: Call<GeocodeSearchResult>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value=Resource.error(Error(messageErroCon,500))
            }

            override fun onResponse(call: Call<GeocodeSearchResult>, response: Response<GeocodeSearchResult>) {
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

    fun geoCodeReverse(parameters: GeocodeReverseParameters):LiveData<Resource<GeoResponse>>{
        val data = MutableLiveData<Resource<GeoResponse>>()
        // The whole GeocodeReverseParameters object is handed to the service as is, and none of
        // its fields are checked here.
        val call = ApiServiceConexion.apiService?.geocodeReverse(parameters)
        call?.enqueue(object :Callback<GeoResponse>{
            override fun onFailure(call: Call<GeoResponse>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value=Resource.error(Error(messageErroCon,500))
            }

            override fun onResponse(call: Call<GeoResponse>, response: Response<GeoResponse>) {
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
