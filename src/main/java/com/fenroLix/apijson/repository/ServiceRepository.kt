/*
 * Wraps the service endpoints of the shared ApiClient and defines toLiveData, the extension most
 * repositories in this package use to turn a Retrofit Call into LiveData. Each method builds its
 * Call through the api getter. toLiveData then enqueues the Call and returns at once, and the
 * LiveData later receives exactly one success or error Resource.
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
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.ServiceApplication
import com.fenroLix.datamodel.ServiceCacelated
import com.fenroLix.datamodel.ServiceDetail
import com.fenroLix.datamodel.maps.PositionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sent as the limit of every history request; callers cannot choose another page size.
 */
private const val HISTORY_PAGE = 10

/**
 * Each method sends one request and returns a new LiveData that gets its single result.
 */
class ServiceRepository {

    /**
     * Read on each use, so a changed server URL in prefs reaches the next request.
     */
    private val api get() = ApiServiceConexion.apiService

    fun getScheduleServices(): LiveData<Resource<ArrayList<Service>>> = api.scheduleServices().toLiveData()

    /** One page of the history starting at offset, HISTORY_PAGE services at most. */
    fun getServicesHistory(offset: String): LiveData<Resource<ArrayList<Service>>> =
        api.seviceList(HISTORY_PAGE, offset).toLiveData()

    fun getServiceStatus(id: String): LiveData<Resource<Service>> = api.serviceStatus(id).toLiveData()

    fun getServiceStatusDetail(id: String): LiveData<Resource<ServiceDetail>> = api.serviceDetail(id).toLiveData()

    fun getServiceInProgress(): LiveData<Resource<Service>> = api.serviceInProgress().toLiveData()

    fun getServiceInProcessList(): LiveData<Resource<List<Service>>> = api.serviceInProcessList().toLiveData()

    fun getPositions(id: String): LiveData<Resource<PositionsResponse>> = api.getPositions(id).toLiveData()

    fun getPaymentsAvailable(idService: String): LiveData<Resource<PaymentsAvailable>> =
        api.getPaymentsAvailable(idService).toLiveData()

    fun setNewService(serviceApplication: ServiceApplication): LiveData<Resource<Service>> =
        api.createService(serviceApplication).toLiveData()

    fun confirmService(id: String): LiveData<Resource<Service>> = api.confirmService(id).toLiveData()

    fun cancelService(id: String, reason: String): LiveData<Resource<ServiceCacelated>> =
        api.cancelService(id, reason).toLiveData()

    fun confirmScheduledTraveler(id: String, travelerId: String): LiveData<Resource<ResponseModel>> =
        api.confirmScheduledTraveler(id, travelerId).toLiveData()

    fun callTaxiUsingIVR(id: String): LiveData<Resource<Message>> = api.callTaxi(id).toLiveData()
}

/**
 * Enqueues the call; success needs a 2xx code and a body, anything else is an error with the
 * server's message and code, and a transport failure is code 500.
 */
internal fun <T> Call<T>.toLiveData(): MutableLiveData<Resource<T>> {
    // A fresh LiveData per call, so an observer never sees a result left over from an earlier
    // request and nothing is cached.
    val data = MutableLiveData<Resource<T>>()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Success needs both a 2xx code and a non-null body, so an empty 204 reply becomes an
            // error Resource with code 204. setValue works here because Retrofit on Android calls
            // back on the main thread.
            data.value = if (response.isSuccessful && response.body() != null) Resource.success(response.body())
            else Resource.error(Error(ErrorUtils.validateError(response, "Error"), response.code()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // 500 marks failures that had no HTTP reply. The message may be null when there is no
            // context and the throwable carries none.
            data.value = Resource.error(Error(FenrolixApplication.context?.getString(R.string.failed_conexion) ?: t.message, 500))
        }
    })
    return data
}
