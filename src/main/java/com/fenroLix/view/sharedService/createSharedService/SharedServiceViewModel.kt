/*
 * Tracks one service, shared or plain, and polls the backend every ten seconds until it reaches a
 * final raw status. createService or getSharedServiceStatus seed serviceInProcess, and the
 * switchMap returned by getSharedServiceStatus starts or stops the main-thread Handler timer on
 * each new value. The polling Runnable posts fresh results back into serviceInProcess, which
 * closes the loop. Results, failures and loading states reach observers through separate LiveData
 * fields, and loading carries a string resource id for its message.
 */
package com.fenroLix.view.sharedService.createSharedService

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fenroLix.R
import com.fenroLix.apijson.repository.ServiceRepository
import com.fenroLix.apijson.repository.SharedServiceRepository
import com.fenroLix.datamodel.RequestSharedServices
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseSharedServices
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.Service

class SharedServiceViewModel: ViewModel() {

    private var repository: SharedServiceRepository = SharedServiceRepository()
    private val serviceRepository = ServiceRepository()

    /**
     * Bound to the main looper, so statusService runs on the main thread and reads
     * serviceInProcess.value there; setTimer, onCleared and removeCallback all target this same
     * handler.
     */
    private var handlerTimer: Handler = Handler(Looper.getMainLooper())
    /**
     * Setting this triggers the switchMap from getSharedServiceStatus, which decides whether to
     * poll again; removeCallback replaces the instance, so a switchMap built earlier keeps
     * watching the old one.
     */
    var serviceInProcess: MediatorLiveData<ResponseSharedServices> = MediatorLiveData()
    var successCreateSharedService: MutableLiveData<ResponseSharedServices> = MutableLiveData()
    var error: MutableLiveData<String?> = MutableLiveData()
    var loading: MutableLiveData<Pair<Boolean,Int>> = MutableLiveData()
    var successCancelService: MutableLiveData<Pair<Boolean,String>> = MutableLiveData()
    var errorServiceExpired: MutableLiveData<Boolean> = MutableLiveData()
    var tempPending: Int = 0

    var searchAddressModel: SearchAddressModel? = null

    // Polls the shared service if there is one, otherwise the plain service
    private val statusService =
        Runnable {
            // A shared id takes precedence over the plain service id; if neither is present
            // nothing is fetched and no timer is set, so polling stops.
            if (serviceInProcess.value?.sharedServiceRequest?.sharedServiceId !=  null){
                repository.getSharedService(""+serviceInProcess.value?.sharedServiceRequest?.sharedServiceId) {
                    if (it.status == Resource.Status.SUCCESS && it.data != null) {
                        serviceInProcess.postValue(it.data)
                    } else {
                        // A 422 posts the expired flag without re-arming the timer, which ends
                        // polling.
                        if (it.error?.code == 422){
                            errorServiceExpired.postValue(true)
                        }else{
                            setTimer()
                        }
                    }
                }
            }else{
                if (serviceInProcess.value?.service?.id != null){
                        repository.serviceStatus(""+serviceInProcess.value?.service?.id) {
                        if (it.status == Resource.Status.SUCCESS && it.data != null) {
                            // Wraps the plain service in ResponseSharedServices so observers of
                            // serviceInProcess see one type for both paths.
                            val responseTemp = ResponseSharedServices()
                            responseTemp.service = it.data
                            serviceInProcess.postValue(responseTemp)
                        } else {
                            setTimer()
                        }
                    }
                }
            }
        }

    fun createService(id: String, request: RequestSharedServices) {
        repository.postSharedService(id, request) {
            when {
                // Change to loading state if status is loading
                it.status == Resource.Status.LOADING -> loading.postValue(Pair(it.loading,R.string.waiting_searching_taxi_state))
                // Emit success if data is not null and status is success;
                it.status == Resource.Status.SUCCESS && it.data != null -> {
                    successCreateSharedService.postValue(it.data)
                    // Assigned with value rather than postValue, so this callback must arrive on
                    // the main thread; the assignment feeds the switchMap and starts polling.
                    serviceInProcess.value = it.data
                }
                else -> error.postValue(it.error?.message)
            }
        }
    }

    fun cancelService(){
        // Only a shared service id can be cancelled here; without one the call does nothing and
        // emits nothing.
        if (serviceInProcess.value?.sharedServiceRequest?.sharedServiceId != null){
            repository.cancelSharedService(serviceInProcess.value?.sharedServiceRequest?.sharedServiceId.toString()) {
                when {
                    // Change to loading state if status is loading
                    it.status == Resource.Status.LOADING -> loading.postValue(Pair(it.loading,
                        R.string.waiting_state_cancelation_in_process))
                    // Emit success if data is not null and status is success;
                    it.status == Resource.Status.SUCCESS && it.data != null -> {
                        // Falls back to an empty message when the response carries none.
                        successCancelService.postValue(Pair(true,it.data?.message ?: ""))
                    }
                    else -> error.postValue(it.error?.message)
                }
            }
        }
    }

    fun getSharedServiceStatus(inProcess: LiveData<Resource<Service>>?): LiveData<ResponseSharedServices> {
        // Only the current value of inProcess is read once; later emissions of inProcess are not
        // observed, and a null value leaves temp.service null.
        inProcess?.let {
            val temp = ResponseSharedServices()
            temp.service = it.value?.data
            serviceInProcess.value = temp
        }

        // Created once and returned by every switchMap call, so observers stay attached to the
        // same source.
        val data = MutableLiveData<ResponseSharedServices>()
        return Transformations.switchMap(serviceInProcess) { theList ->
            // Stop polling once the service reaches one of these raw states
            when (theList.service?.rawStatus) {
                5 -> removeCallback()
                4 -> removeCallback()
                9 -> removeCallback()
                14 -> removeCallback()
                else -> setTimer()
            }
            data.value = theList
            data
        }
    }

    fun getServiceInProcess_2(): LiveData<Resource<Service>> {
        return serviceRepository.getServiceInProgress()
    }

    internal fun setTimer() {
        // Each call adds another delayed post without removing pending ones.
        handlerTimer.postDelayed(statusService, 10000)
    }

    override fun onCleared() {
        // Cancels a pending poll so the Runnable cannot fire after the ViewModel is cleared.
        handlerTimer.removeCallbacks(statusService)
        super.onCleared()
    }

    fun removeCallback() {
        handlerTimer.removeCallbacks(statusService)
        serviceInProcess = MediatorLiveData()
    }
}
