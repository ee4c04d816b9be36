/*
 * Requests the fare between two positions for a given idAgrupation and returns it as a
 * LiveData<Resource<FareResponse>> that the Retrofit callback fills in later. The returned
 * LiveData stays empty until the reply or failure arrives. Success, server error and transport
 * failure map to Resource values as in the other repositories here.
 */
package com.fenroLix.apijson.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.ApiServiceConexion
import com.fenroLix.apijson.ErrorUtils
import com.fenroLix.datamodel.Error
import com.fenroLix.datamodel.FareResponse
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FareRepository {
    fun getFare(origin:Position,destination:Position,idAgrupation:String): LiveData<Resource<FareResponse>> {
        val data = MutableLiveData<Resource<FareResponse>>()
        // The !! checks run before any request is made. A null latitude or longitude in either
        // position throws NullPointerException straight to the caller instead of reaching the
        // LiveData.
        val call= ApiServiceConexion.apiService?.getFare(origin.latitude!!,origin.longitude!!,destination.latitude!!,destination.longitude!!,idAgrupation)
        call?.enqueue(object : Callback<FareResponse> {
            override fun onFailure(call: Call<FareResponse>, t: Throwable) {
                val messageErroCon: String = FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message.toString()
                data.value=Resource.error(Error(messageErroCon,500))
            }

            override fun onResponse(call: Call<FareResponse>, response: Response<FareResponse>) {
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
