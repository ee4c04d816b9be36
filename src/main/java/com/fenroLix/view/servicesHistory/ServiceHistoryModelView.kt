/*
 * Gives the service-history screens one place to fetch services, payments, positions, details and
 * ratings, each as LiveData of Resource from a repository. It also holds the screen's state: the
 * selected service, the service id and pay flag taken from the launch extras, and an update flag.
 * setExtras has to run before isShowDetailService, or no id is known and an empty result comes
 * back.
 */
package com.fenroLix.view.servicesHistory

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.apijson.repository.RatingRepository
import com.fenroLix.apijson.repository.ServiceRepository
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.ServiceDetail
import com.fenroLix.datamodel.maps.PositionsResponse

class ServiceHistoryModelView: ViewModel(){
    private val serviceRepository = ServiceRepository()
    private val servicesRepository = ServiceRepository()
    private val isUpdateInfo = MutableLiveData<Boolean>()
    var selectedService: MutableLiveData<Service> = MutableLiveData()
    /**
     * Set only by setExtras. A non-null value means the screen was opened for one specific
     * service.
     */
    var idExtraPayService: String? = null
    var isPayNow = false
    var isPayProcess = false

    fun getServiceList(offset: String): LiveData<Resource<ArrayList<Service>>> {
        return servicesRepository.getServicesHistory(offset)
    }
    fun getPaymentAvailable(idService: String): LiveData<Resource<PaymentsAvailable>> {
        return serviceRepository.getPaymentsAvailable(idService)
    }

    fun setExtras(extras: Bundle?) {
        if (extras != null  && extras.get("id") != null){
            // The template turns any extra type into text, so an Int 42 becomes "42".
            idExtraPayService = "${extras.get("id")}"
            // isPayNow only becomes true when action equals "pay". Nothing in this class resets
            // it.
            if (extras.get("action") == "pay")
                isPayNow = true
        }
    }

    fun isShowDetailService(): LiveData<Resource<Service>> {
        val dataEmpty = MutableLiveData<Resource<Service>>()
        // With no id, this returns LiveData that already holds Resource.empty(), so an observer
        // gets a value at once and no request is made.
        return if (idExtraPayService == null) {
            dataEmpty.value = Resource.empty()
            dataEmpty
        }
        else servicesRepository.getServiceStatus(idExtraPayService!!)
    }
    fun getPositions(idService: String): LiveData<Resource<PositionsResponse>> {
        return serviceRepository.getPositions(idService)
    }

    fun sendRating(rate: Int, service: Service): LiveData<Resource<Message>> {
        return RatingRepository().setRating(service, rate)
    }

    fun updateService(): LiveData<Resource<Service>> {
        // selectedService must be set first, because a null id throws at the !!.
        // Transformations.map runs only while the result is observed. Each result carrying data
        // also replaces selectedService, so observers of the selection see the refreshed service.
        return Transformations.map(servicesRepository.getServiceStatus(selectedService.value?.id!!)) {
            if (it != null && it.data != null)
                selectedService.value = it.data
            it
        }
    }
    fun setSelectedService(service: Service) {
        selectedService.value = service
    }

    fun isUpdateInfo(): LiveData<Boolean> {
        return isUpdateInfo
    }
    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun update(isUpdate: Boolean) {
        this.isUpdateInfo.value = isUpdate
    }

    fun getServiceDetail(id: String): LiveData<Resource<ServiceDetail>> {
        return serviceRepository.getServiceStatusDetail(id)
    }
}
