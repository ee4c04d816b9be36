/*
 * Holds the location and optional service application used to scope payment-method requests, and
 * forwards them, with a permalink, to the payments repository to list, add, set as default or
 * delete a customer's payment methods. The location arrives through initExtras or initLocation and
 * is kept in lastLocation. getPaymentsAvailables re-queries the repository each time that location
 * changes. The other calls read the location and permalink once, at the moment they are called.
 */
package com.fenroLix.view.paymentMethods

import android.location.Location
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.fenroLix.apijson.repository.PaymentsRepository
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.PaymentsAvailableForCustomer
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ServiceApplication
import com.fenroLix.utils.UtilsFunction
import com.google.android.gms.maps.model.LatLng

class PaymentsMethodModelView : ViewModel(){

    /**
     * One repository instance per view model, shared by every request method below.
     */
    val paymentRepository =  PaymentsRepository()

    private var lastLocation = MutableLiveData<LatLng>()
    /**
     * Set only by initExtras; when present, its agrupationId replaces UtilsFunction.permalink as
     * the permalink sent with every request.
     */
    private var serviceApplication: ServiceApplication? = null

    fun getPaymentsAvailables(): LiveData<Resource<PaymentsAvailableForCustomer>> {
        // switchMap emits nothing until lastLocation holds a value, then runs a fresh
        // customer-payments request for each new location and forwards only the latest request's
        // results.
        return Transformations.switchMap(
            lastLocation
        ) { locAvailable ->
            val permalink = serviceApplication?.agrupationId ?: UtilsFunction.permalink
            paymentRepository.getPaymentsForCustomer(permalink, locAvailable?.latitude.toString(), locAvailable?.longitude.toString(), false)
        }
    }

    fun initLocation(loc: Location? ) {
        // A device fix is applied only when no service application came from extras, or no
        // location is stored yet, so a service's origin already set by initExtras is not
        // overwritten by the device location.
        if(loc != null && (serviceApplication == null || lastLocation.value == null))
            lastLocation.value = LatLng(loc.latitude, loc.longitude)
    }

    /**
     * Uses the location stored at call time; later location changes do not re-run this request.
     */
    fun getPaymentsToAdd(): LiveData<Resource<PaymentsAvailable>> {
        val permalink = serviceApplication?.agrupationId ?: UtilsFunction.permalink
        return paymentRepository.getPaymentsAvailable(permalink, lastLocation.value?.latitude.toString(), lastLocation.value?.longitude.toString())
    }

    fun setMethodPaymentDefault(selected: Payment): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val permalink = serviceApplication?.agrupationId ?: UtilsFunction.permalink
        return paymentRepository.setDefaultPaymentMethod(selected, permalink, lastLocation.value?.latitude.toString(), lastLocation.value?.longitude.toString())
    }

    fun deleteMethodPaymentDefault(selected: Payment): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val permalink = serviceApplication?.agrupationId ?: UtilsFunction.permalink
        return paymentRepository.deleteDefaultPaymentMethod(selected, permalink, lastLocation.value?.latitude.toString(), lastLocation.value?.longitude.toString())
    }

    fun addMethodPaymentDefault(selected: Payment): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val permalink = serviceApplication?.agrupationId ?: UtilsFunction.permalink
        return paymentRepository.addPaymentMethod(selected, permalink, lastLocation.value?.latitude.toString(), lastLocation.value?.longitude.toString())
    }

    fun initExtras(extras: Bundle?) {
        if(extras!=null) {
            serviceApplication = extras.getParcelable("service_application")
            if(serviceApplication?.originDirection != null &&
                !serviceApplication?.originDirection?.latitude.isNullOrEmpty()){
                lastLocation.value =  LatLng(serviceApplication!!.originDirection!!.latitude!!.toDouble(), serviceApplication!!.originDirection!!.longitude!!.toDouble())
            }else{
                val address = extras.getParcelable<Address>("extra_origin")
                if(address?.latitude != null)
                    lastLocation.value =  LatLng(address.latitude!!.toDouble(), address.longitude!!.toDouble())
            }
        }
    }
}
