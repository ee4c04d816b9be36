/*
 * Turns positions picked on a map into addresses through reverse geocoding, separately for origin
 * and destination. updateLocations posts each position into the origin or destination LiveData,
 * chosen by the search model's mode. The two getters lazily build a mediator that starts a
 * geoCodeReverse request for every new position and adds that request as a further source. The
 * first address of a successful response goes into the mediator and into searchOptionsModel.
 * Requests run only while the mediator returned by a getter is being observed.
 */
package com.fenroLix.view.searchAddressInMap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.apijson.repository.GeoCodeRepository
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.GeoResponse
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.parameters.GeocodeReverseParameters

class SelectionAddressInMapModelView(application: Application) : AndroidViewModel(application) {

    private val geoRepository = GeoCodeRepository()
    var searchOptionsModel: SearchAddressModel? = null
    var addressOriginDecode = MediatorLiveData<Resource<Address?>>()
    var addressDestinationDecode = MediatorLiveData<Resource<Address?>>()

    /**
     * Null means the destination mediator has not been built yet; after that it holds the latest
     * request.
     */
    private var geoCode: LiveData<Resource<GeoResponse>>? = null
    /**
     * Same role as geoCode, for the origin.
     */
    private var geoCodeOrigin: LiveData<Resource<GeoResponse>>? = null

    private val locationOrigin = MutableLiveData<Position>()
    private val locationDestination = MutableLiveData<Position>()


    /**
     * postValue lets this be called from any thread; the value reaches observers later on the main
     * thread.
     */
    fun updateLocations(position: Position) {
        // mode 13: the destination is being picked
        if (searchOptionsModel?.modeSelection == 13) updateDestination(position) else updateOrigin(position)
    }

    private fun updateOrigin(position: Position) {
        locationOrigin.postValue(position)
    }

    private fun updateDestination(position: Position) {
        locationDestination.postValue(position)
    }


    fun getAddressOrigin(): MediatorLiveData<Resource<Address?>> {

        // The mediator and its sources are built only on the first call; later calls return the
        // same mediator, so earlier observers keep getting updates.
        if (geoCodeOrigin == null) {
            geoCodeOrigin = MutableLiveData()
            // This replaces the mediator created with the field. Observers must use the returned
            // object, not a reference read before the first call.
            addressOriginDecode=  MediatorLiveData<Resource<Address?>>()
            addressOriginDecode.addSource(locationOrigin) { position ->
                if(position!=null) {
                    val parametersOrigin = GeocodeReverseParameters(position)
                    val geoCodeOriginData = geoRepository.geoCodeReverse(parametersOrigin)
                    geoCodeOrigin = geoCodeOriginData
                    addressOriginDecode.addSource(geoCodeOriginData) {
                        // Example: a SUCCESS response with three addresses emits the first one. A
                        // response with an empty list, or any other status, emits
                        // Resource.empty().
                        if (it?.status == Resource.Status.SUCCESS && it.data != null && it.data.arryAddress.size > 0) {
                            val address = it.data.arryAddress[0]
                            addressOriginDecode.setValue(Resource.success(address))
                            // This removes the request that has just finished.
                            addressOriginDecode.removeSource(geoCodeOriginData)
                            // Storing the address in the shared search model lets it travel with
                            // that model when the model is passed on.
                            searchOptionsModel?.addressOrigin = address
                        } else {
                            addressOriginDecode.setValue(Resource.empty())
                        }
                    }
                }
            }
        }

        return addressOriginDecode
    }


    /**
     * Mirrors getAddressOrigin for the destination, except that a null position also emits
     * Resource.empty().
     */
    fun getAddressDestination(): LiveData<Resource<Address?>> {


        if (geoCode == null) {
            geoCode = MutableLiveData()
            addressDestinationDecode=  MediatorLiveData<Resource<Address?>>()
            addressDestinationDecode.addSource(locationDestination) { position ->
                if(position!=null) {
                    val parameters = GeocodeReverseParameters(position)
                    val geoCodeDestinationData = geoRepository.geoCodeReverse(parameters)
                    geoCode = geoCodeDestinationData
                    // Each destination request source is removed once its address has arrived.
                    addressDestinationDecode.addSource(geoCodeDestinationData) {
                        if (it?.status == Resource.Status.SUCCESS && it.data != null && it.data.arryAddress.size > 0) {
                            val address = it.data.arryAddress[0]
                            addressDestinationDecode.setValue(Resource.success(address))
                            addressDestinationDecode.removeSource(geoCodeDestinationData)
                            searchOptionsModel?.addresDestination = address
                        } else {
                            addressDestinationDecode.setValue(Resource.empty())
                        }
                    }
                }
                else{
                            addressDestinationDecode.setValue(Resource.empty())
                }
            }
        }


        return addressDestinationDecode
    }

}
