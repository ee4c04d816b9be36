/*
 * Loads the scheduled services, attaches a driving route to each one that has a destination, and
 * publishes the list through one shared mediator. getScheduleServices switches onto the
 * repository's list and starts a route request for each such service through getRoute. Each time a
 * route answers, it republishes the whole list, so observers see the list again as routes fill in.
 * latestList is the shared state that keeps answers for a replaced list from being published. The
 * other methods pass a single call straight to a repository and return its LiveData.
 */
package com.fenroLix.view.scheduleservices

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.fenroLix.apijson.repository.MapsRepository
import com.fenroLix.apijson.repository.ServiceRepository
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseModel
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.ServiceCacelated
import com.fenroLix.datamodel.maps.DirectionsResponse
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.UrlSigner

class ScheduleServicesModelView : ViewModel() {
    private val mapsRepository: MapsRepository = MapsRepository()

    private val servicesRepository: ServiceRepository

    var selectedScheduled = MutableLiveData<Service>()

    /**
     * Every call to getScheduleServices returns this same instance. A source is added for each
     * route request and removed once that request answers.
     */
    var mediator = MediatorLiveData<ArrayList<Service>>()

    /**
     * Holds the newest list from the repository; the route callbacks compare against it by
     * identity.
     */
    private var latestList: ArrayList<Service>? = null

    init {
        servicesRepository = ServiceRepository()
    }

    fun getScheduleServices(): LiveData<ArrayList<Service>> {

        return Transformations.switchMap(servicesRepository.getScheduleServices()) { resources ->

            val list = resources?.data
            latestList = list
            if (list != null && list.isNotEmpty()) {
                for (s in list) {
                    if (s.destination?.latitude != null) {
                        val routeLV = getRoute(s)
                        mediator.addSource(routeLV)
                        { it2 ->
                            if (it2?.status == Resource.Status.SUCCESS) {
                                // A route that comes back as ZERO_RESULTS leaves s.route
                                // unchanged, but the list is still republished below.
                                if (it2.data != null && it2.data!!.status != "ZERO_RESULTS") {
                                    s.route = it2.data
                                }
                            }
                            // A route of a list that a newer one has replaced publishes nothing.
                            if (latestList === list) {
                                // The mediator may already hold this same list; clearing it would empty it
                                if (mediator.value !== list) {
                                    mediator.value?.clear()
                                }
                                mediator.value = list
                            }

                            // Each route is observed for one answer only; removing the source
                            // keeps later emissions from republishing the list.
                            mediator.removeSource(routeLV)
                        }

                    }
                }
                // With no service to route, no callback would ever publish, so the list is set at
                // once.
                if (list.none { it.destination?.latitude != null }) mediator.value = list
            } else {
                // A null or empty result is published as it is, so observers can receive null.
                mediator.value = list
            }

            mediator
        }
    }

    fun deleteService(id: String): LiveData<Resource<ServiceCacelated>> {
        return servicesRepository.cancelService(id, "")
    }

    fun confirmScheduledTraveler(id:String, travelerId:String): LiveData<Resource<ResponseModel>>{
        return servicesRepository.confirmScheduledTraveler(id, travelerId)
    }

    fun getRoute(service: Service): LiveData<Resource<DirectionsResponse>> {
        // Builds "lat,lng" text for the pickup and the destination; a missing coordinate is
        // appended as the text null.
        val urlRoute = StringBuilder().append(service.address?.latitude).append(",").append(service.address?.longitude).toString()
        val urlDestination = StringBuilder().append(service.destination?.latitude).append(",").append(service.destination?.longitude).toString()

        val url = MapsUtils.getUrlToSing(urlRoute, urlDestination)
        val signedUrl = UrlSigner().signRequest(url)
        return mapsRepository.getRoute(urlRoute, urlDestination, signedUrl)
    }

    fun getPaymentAvailable(idService:String): LiveData<Resource<PaymentsAvailable>> {
        return servicesRepository.getPaymentsAvailable(idService)
    }
}
