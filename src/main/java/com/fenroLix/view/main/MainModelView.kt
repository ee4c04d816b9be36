/*
 * Drives the main ride-request screen: map positions are reverse geocoded into origin and
 * destination addresses, which, with the chosen agrupation, extras, schedule, tip and driver
 * message, fill a ServiceApplication that createNewService submits. Once a service exists,
 * serviceInProcess is the hub: getServiceStatus reacts to each value, records taxi positions and
 * reschedules the statusService runnable 10 s later, and each poll writes its result back into
 * serviceInProcess. That loop runs until a stopping status or removeCallback. A numeric selection
 * mode decides which address a map move updates and is switched while routes load. Configuration
 * loaded here is published to FenrolixApplication.configurationApp, which many other methods read
 * and treat as defaults while it is null.
 */
package com.fenroLix.view.main

import android.app.Application
import android.location.Location
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.fenroLix.AddressOrigin
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.repository.AgrupationsRepository
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.apijson.repository.FavoriteRepository
import com.fenroLix.apijson.repository.GeoCodeRepository
import com.fenroLix.apijson.repository.MapsRepository
import com.fenroLix.apijson.repository.PaymentsRepository
import com.fenroLix.apijson.repository.RatingRepository
import com.fenroLix.apijson.repository.ServiceRepository
import com.fenroLix.apijson.repository.SharedServiceRepository
import com.fenroLix.apijson.repository.TaxisRepository
import com.fenroLix.apijson.repository.TokenRepository
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.ConfigurationApp
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.FareResponse
import com.fenroLix.datamodel.Favorite
import com.fenroLix.datamodel.GeoResponse
import com.fenroLix.datamodel.Message
import com.fenroLix.datamodel.NearestTaxi
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.PaymentsAvailableForCustomer
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.PositionDestination
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseSharedServices
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.Service
import com.fenroLix.datamodel.ServiceApplication
import com.fenroLix.datamodel.ServiceCacelated
import com.fenroLix.datamodel.ServiceDetail
import com.fenroLix.datamodel.TYPE
import com.fenroLix.datamodel.Taxi
import com.fenroLix.datamodel.maps.DirectionsResponse
import com.fenroLix.datamodel.parameters.GeocodeReverseParameters
import com.fenroLix.firebaseCrashlytics
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.Method
import com.fenroLix.utils.UrlSigner
import com.fenroLix.utils.UtilsFunction
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import java.io.IOException
import java.net.URISyntaxException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlinx.coroutines.launch

class MainModelView(application: Application) : AndroidViewModel(application) {


    private val sharedServiceRepository:SharedServiceRepository = SharedServiceRepository()

    private val agrupationRepository: AgrupationsRepository = AgrupationsRepository()

    private val geoRepository: GeoCodeRepository = GeoCodeRepository()

    private val mapsRepository: MapsRepository = MapsRepository()

    private val serviceRepository: ServiceRepository = ServiceRepository()

    private val favoriteRepository: FavoriteRepository = FavoriteRepository()

    private var geoCode: LiveData<Resource<GeoResponse>>? = null

    private var favorites: LiveData<Resource<ArrayList<Favorite>>>? = null

    private var geoCodeOrigin: LiveData<Resource<GeoResponse>>? = null

    /**
     * Last successful service snapshot, copied in by getServiceStatus. The statusService poll
     * reads its id, and removeCallback sets its value to null so a pending poll finds nothing to
     * do.
     */
    private var serviceStatus: MutableLiveData<Resource<Service>>? = MutableLiveData()

    /**
     * Taxi chosen by the user; confirmTaxi copies its permalink into the request.
     */
    private var taxiSelected: MutableLiveData<Taxi> = MutableLiveData()

    private var configurationApp: LiveData<Resource<ConfigurationApp>>? = null

    /**
     * Central service stream: createNewService, serviceInProgress, the status poll and
     * cancelService all write into it, and getServiceStatus reacts to each value. It is nullable
     * and created by the getters that need it, so the ?. calls on it do nothing before one of them
     * has run.
     */
    var serviceInProcess: MediatorLiveData<Resource<Service>>? = null

    /**
     * Raw map positions. updateLocations posts into one of the two, and getAddressOrigin or
     * getAddressDestination turns each position into a geocoded address.
     */
    private val locationOrigin: MutableLiveData<Position> = MutableLiveData()

    private val locationDestination: MutableLiveData<Position> = MutableLiveData()

    /**
     * Decoded origin address. getAddressOrigin replaces this object, so observers must use the
     * instance it returns. setSearchOptionsModel and retryService write success values into it
     * directly.
     */
    var addresOriginDecode: MediatorLiveData<Resource<Address>> = MediatorLiveData()

    var addresDestinationDecode: MediatorLiveData<Resource<Address>> = MediatorLiveData()

    /**
     * Destination snapshot taken by confirmDestination, kept apart from addresDestinationDecode,
     * which keeps changing as the map moves.
     */
    var addresDestinationConfirmed: Address? = null

    /**
     * Request body being assembled. initServiceAplication swaps in a fresh instance, so a
     * reference kept from before resetModelView no longer reflects this field.
     */
    var serviceApplication: ServiceApplication

    /**
     * Numeric mode: 13 makes updateLocations move the destination and any other value moves the
     * origin. getRoute sets 17 while a route loads and 14 when it arrives.
     */
    private val selecionMode: MutableLiveData<Int> = MutableLiveData()

    val selectionMode: LiveData<Int>
        get() = selecionMode

    /**
     * Set by getServiceStatus and isRetryService, cleared by createNewService, and read by
     * retryService to decide whether to load a service again.
     */
    val isRetry: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Taxi trail built from polled service statuses; removeCallback empties it.
     */
    var taxiPostions: ArrayList<LatLng> = ArrayList<LatLng>()

    /**
     * Taxi trail built from device Location updates; removeCallback empties it as well.
     */
    var taxiPositionsInProgress: ArrayList<LatLng> = ArrayList<LatLng>()

    var tempPending: Int = 0

    /**
     * Permalink of the taxi seen at the last status 3 or 6, emptied at status 2. Both
     * updateArrayTaxiPosition methods clear a trail only when the service's taxi differs from it.
     */
    private var idTaxi: String = ""

    private var repository: ConfigurationRepository = ConfigurationRepository()

    var selectedAgrupation: Agrupation? = null

    /**
     * Created without a Looper argument, so it runs statusService on the Looper of the thread that
     * constructs this ViewModel.
     */
    private var handlerTimer: Handler = Handler()

    /**
     * Reading this before relatedAgrupations has run throws UninitializedPropertyAccessException.
     */
    lateinit var relatedAgrupation: LiveData<Resource<ArrayList<Agrupation>>>

    /**
     * locationId of the origin used for the last related-agrupation request. createNewService and
     * resetModelView empty it so that the next origin triggers a fresh request.
     */
    var idLocation: String = ""

    /**
     * The first updateLocations call always goes to the origin, whatever the mode;
     * setSearchOptionsModel also clears this flag.
     */
    private var isFirstTime: Boolean = true

    /**
     * Locator from the last getRelatedAgrupations call, reused by
     * getRelatedAgrupationwithScheduled.
     */
    var locator:String? = null

    /**
     * True unless the configuration marks the destination as optional. A missing configuration
     * counts as mandatory.
     */
    var mandatoryDestination:Boolean = false

    private var searchOptionsModel: SearchAddressModel = SearchAddressModel()

    fun getSearchOptionsModel() = searchOptionsModel

    /**
     * Restores screen state from a saved search. It applies the saved mode, publishes any stored
     * origin and destination as successful decodes and copies them into serviceApplication, and it
     * ends the first-time state so later map moves follow the mode. The destination text is the
     * address name when present. Otherwise it is street and number joined by a space, then
     * locality and province, each after ", ". Example: street "Main", number "5", locality "Town"
     * and no province give "Main 5, Town".
     */
    fun setSearchOptionsModel(value: SearchAddressModel){
        searchOptionsModel = value
        isFirstTime = false
        setModeSelection(value.modeSelection)
        if(value.addressOrigin != null){
            addresOriginDecode.value = Resource.success(value.addressOrigin)
            serviceApplication.originDirection = AddressOrigin.addressOrigin(value.addressOrigin!!)
        }
        if(value.addresDestination != null){
            addresDestinationDecode.value = Resource.success(value.addresDestination)
            addresDestinationConfirmed = value.addresDestination
            val address = addresDestinationDecode.value?.data
            if (!address?.name.isNullOrEmpty()) {
                serviceApplication.destinationDirection = address?.name
            } else {
                // Each part is added only when it is non-empty, and a separator only when text
                // precedes it, so missing parts leave no stray spaces or commas.
                val destination = StringBuilder()
                if (!address?.street.isNullOrEmpty()) {
                    destination.append(address?.street)
                }
                if (!address?.number.isNullOrEmpty()) {
                    destination.append(
                        if (destination.toString().isEmpty()) {
                            address?.number
                        } else {
                            " " + address?.number
                        }
                    )
                }
                if (!address?.locality.isNullOrEmpty()) {
                    destination.append(
                        if (destination.toString().isEmpty()) {
                            address?.locality
                        } else {
                            ", " + address?.locality
                        }
                    )
                }
                if (!address?.province.isNullOrEmpty()) {
                    destination.append(
                        if  (destination.toString().isEmpty()) {
                            address?.province
                        } else {
                            ", " + address?.province
                        }
                    )
                }
                val post = destination.toString()
                serviceApplication.destinationDirection = post
            }
            // Coordinates arrive as strings and are converted here. A missing latitude or
            // longitude becomes null in PositionDestination.
            serviceApplication.destination = PositionDestination(addresDestinationDecode.value?.data?.latitude?.toDouble(), addresDestinationDecode.value?.data?.longitude?.toDouble())
        }

    }

    // Refreshes the status of the current service and feeds it into serviceInProcess
    private val statusService: Runnable = Runnable {
        val service = serviceStatus?.value?.data
        // Polls only when the last snapshot was a success carrying a service. After removeCallback
        // the value is null and the run does nothing. No new timer is set in that case, so the
        // cycle ends.
        if (serviceStatus != null && serviceStatus?.value?.status == Resource.Status.SUCCESS && service != null) {
            val response = serviceRepository.getServiceStatus(service.id!!)
            // The one-off status request is bridged into serviceInProcess and removed after its
            // first value, whatever its status, so each poll adds one source. Setting the value
            // makes getServiceStatus run again, and that schedules the next poll.
            serviceInProcess?.addSource(response) {
                val data = it?.data
                // Status 3 also sends a confirmation, using the id still held in serviceInProcess
                // before this value replaces it.
                if (data != null && data.rawStatus == 3 ) {
                    confirmService()
                }
                serviceInProcess?.value = it
                serviceInProcess!!.removeSource(response)
            }

        }
    }

    var messageToDriver: MutableLiveData<String> = MutableLiveData()
        set(value){
            serviceApplication.originDirection?.extraData = value.value
        }

    /**
     * Keeps the LiveData and the origin's extraData in step. If originDirection is not built yet,
     * only the LiveData changes, and setDirectionService copies the message later.
     */
    fun setMessage(message: String){
        messageToDriver.value = message
        serviceApplication.originDirection?.extraData = message
    }

    /**
     * Only this exact policy string enables direct taxi choice; with no configuration loaded the
     * result is false.
     */
    fun isTaxiSelectionAvailable(): Boolean {
        val customerActivity = FenrolixApplication.configurationApp
        return customerActivity?.searchPolicy == "direct_taxi_selection"
    }

    /**
     * Builds the flat list an extras screen shows, in this order: a traveler row for company
     * clients, a passengers row when the agrupation asks for it, an options header followed by the
     * agrupation's visible extras, and a languages header followed by the configured taxi
     * languages. Header rows are Extra objects with empty key and name and the flag set to true,
     * told apart by typeOfExtra. Example: a company client with two shown extras and no language
     * option gets four rows: traveler, header, extra, extra.
     */
    fun getExtrasToShow(): ArrayList<Extra> {
        val extrasToShow = ArrayList<Extra>()
        if (FenrolixApplication.client?.isCompany == true) {
            val headerExtraForCompanies = Extra("", "", true)
            headerExtraForCompanies.typeOfExtra = TYPE.TRAVELER
            headerExtraForCompanies.description = getApplication<Application>().getString(R.string.extraoptions_options)
            extrasToShow.add(headerExtraForCompanies)
        }
        if (selectedAgrupation != null && selectedAgrupation!!.showExtraPassenger) {
            val headerExtraForPassengers = Extra("", "", true)
            headerExtraForPassengers.typeOfExtra = TYPE.PASSENGERS
            headerExtraForPassengers.description = getApplication<Application>().getString(R.string.extraoptions_passengers)
            extrasToShow.add(headerExtraForPassengers)
        }
        val agrupationExtras = selectedAgrupation?.extras
        if (agrupationExtras != null && agrupationExtras.isNotEmpty()) {
            val extrasToShowFiltered = ArrayList<Extra>()
            for (extra in agrupationExtras) {
                if (extra.show) {
                    // Tags the agrupation's own Extra objects in place, so the change is visible
                    // wherever that agrupation is held.
                    extra.typeOfExtra = TYPE.OPTION
                    extrasToShowFiltered.add(extra)
                }
            }
            // The options header is added only when at least one extra passes the show filter.
            if (extrasToShowFiltered.isNotEmpty()) {
                val headerExtra = Extra("", "", true)
                headerExtra.typeOfExtra = TYPE.HEADER
                headerExtra.description = getApplication<Application>().getString(R.string.extraoptions_options)
                extrasToShow.add(headerExtra)
                extrasToShow.addAll(extrasToShowFiltered)
            }
        }
        val customerActivity = FenrolixApplication.configurationApp
        val taxiLanguages = customerActivity?.taxiLanguages
        if (selectedAgrupation?.showExtraLanguage == true && taxiLanguages != null) {
            val headerExtraLanguage = Extra("", "", true)
            headerExtraLanguage.typeOfExtra = TYPE.HEADER
            headerExtraLanguage.description = getApplication<Application>().getString(R.string.estraoptions_languages)
            extrasToShow.add(headerExtraLanguage)
            // These language objects come from the shared configuration, where getConfiguration
            // typed them LANGUAGE.
            extrasToShow.addAll(taxiLanguages)
        }
        return extrasToShow
    }

    /**
     * Runs after the property initializers above, so statusService and the LiveData fields already
     * exist. mandatoryDestination is computed before initSelectionMode because the mode depends on
     * it, and the favorites load starts at construction.
     */
    init {
        val configurationApp = FenrolixApplication.configurationApp
        mandatoryDestination = !(configurationApp?.optionalDestination ?: false)
        serviceApplication = ServiceApplication()
        FenrolixApplication.configurationApp
        initSelectionMode()
        initServiceAplication()
        favorites = getFavoriteList()
    }

    /**
     * Picks mode 13 when the destination is mandatory and 12 otherwise, and mirrors the value into
     * the search model so both start the same.
     */
    private fun initSelectionMode() {
        if (mandatoryDestination) {
            selecionMode.value = 13
        } else {
            selecionMode.value = 12
        }
        searchOptionsModel.modeSelection = selecionMode.value!!
    }

    /**
     * Fresh request with the fixed client id 3 and the default agrupation. Any earlier origin,
     * destination, schedule, tip and taxi choice are dropped.
     */
    private fun initServiceAplication() {
        serviceApplication = ServiceApplication()
        serviceApplication.appClientId = 3
        serviceApplication.agrupationId = UtilsFunction.agrupationID
    }

    /**
     * Clears only the chosen agrupation. serviceApplication keeps the agrupation id and fare that
     * setAgrupationSelected wrote.
     */
    fun editSelection() {
        selectedAgrupation = null
    }

    fun setModeSelection(seletionModel: Int) {
        selecionMode.value = seletionModel
    }

    /**
     * Copies the agrupation's id and fare into the request. selectedAgrupation itself feeds
     * getExtrasToShow and getFare.
     */
    fun setAgrupationSelected(agruptaion: Agrupation){
        selectedAgrupation = agruptaion
        serviceApplication.agrupationId = agruptaion.id
        serviceApplication.fare = agruptaion.fare
    }

    /**
     * When the configuration enables related agrupations, returns a stream that follows
     * addresOriginDecode and requests agrupations only when the origin's locationId changes;
     * otherwise it returns a fixed empty result. The stream binds to the addresOriginDecode
     * instance present at the call, so getAddressOrigin must run first or later replacements are
     * not followed.
     */
    fun relatedAgrupations(): LiveData<Resource<ArrayList<Agrupation>>> {
        val customerActivity = FenrolixApplication.configurationApp
        if (customerActivity?.relatedAgrupations == true) {
            relatedAgrupation = MutableLiveData()
            // Starts as the empty result and is captured by the lambda, so each switch returns the
            // latest request. Example: locationIds A, A, B issue requests for A and B only, and
            // the second A emits the A result again.
            var locationResult: LiveData<Resource<ArrayList<Agrupation>>> = agrupationRepository.emptyAgrupations()
            relatedAgrupation = Transformations.switchMap(addresOriginDecode) {
                // A non-success value or a missing locationId keeps returning the previous result.
                if (it.status ==  Resource.Status.SUCCESS && it.data != null) {
                    val locationId = it.data!!.locationId
                    if (locationId != null) {
                        if (locationId != idLocation) {
                            locationResult = getRelatedAgrupations(null)
                        }
                        idLocation = locationId
                    }
                }
                locationResult
            }
        } else {
            relatedAgrupation = agrupationRepository.emptyAgrupations()
        }
        return relatedAgrupation
    }

    /**
     * Reads the first breakdown entries keyed "time" and "distance" into the result. A missing
     * agrupation, fare, breakdown or key leaves empty strings, and the fare itself is passed on as
     * it is, possibly null.
     */
    fun getFare(): FareResponse {
        val fareResult: FareResponse = FareResponse("", "", selectedAgrupation?.fare)
        val timeArr = selectedAgrupation?.fare?.breakdown?.filter { it.key == "time" } ?: emptyList()
        val distanceArr = selectedAgrupation?.fare?.breakdown?.filter { it.key == "distance" } ?: emptyList()
        fareResult.time = if (timeArr.isNotEmpty()) timeArr[0].value else ""
        fareResult.distance = if (distanceArr.isNotEmpty()) distanceArr[0].value else ""
        return fareResult
    }

    /**
     * Requests agrupations for the default permalink between the current origin and destination
     * coordinates, passing null coordinates when none are decoded. The locator is stored for
     * getRelatedAgrupationwithScheduled, and the identity map returns a new LiveData wrapper
     * around the repository's stream.
     */
    fun getRelatedAgrupations(locator: String?, ignoreAvailable:Boolean? = null): LiveData<Resource<ArrayList<Agrupation>>> {
        this.locator = locator
        val agrupationRelated = agrupationRepository.agrupations(UtilsFunction.permalink, addresOriginDecode.value?.data?.latitude, addresOriginDecode.value?.data?.longitude,
                addresDestinationDecode.value?.data?.latitude, addresDestinationDecode.value?.data?.longitude, false, locator, null, ignoreAvailable, null)

        return Transformations.map(agrupationRelated) { it ->
            it
        }
    }

    /**
     * Same query for a given agrupation permalink instead of the default one, with no locator and
     * the last two flags set to true.
     */
    fun getNestedRelatedAgrupation(selectedAgrupation: String): LiveData<Resource<ArrayList<Agrupation>>> {
        return agrupationRepository.agrupations(selectedAgrupation, addresOriginDecode.value?.data?.latitude, addresOriginDecode.value?.data?.longitude,
            addresDestinationDecode.value?.data?.latitude, addresDestinationDecode.value?.data?.longitude,
            false, null, null, true, true
        )
    }

    /**
     * Same as getRelatedAgrupations, reusing the stored locator and passing at as the schedule
     * argument.
     */
    fun getRelatedAgrupationwithScheduled(at: String): LiveData<Resource<ArrayList<Agrupation>>> {
        val agrupationRelated = agrupationRepository.agrupations(UtilsFunction.permalink,
            addresOriginDecode.value?.data?.latitude,
            addresOriginDecode.value?.data?.longitude,
            addresDestinationDecode.value?.data?.latitude,
            addresDestinationDecode.value?.data?.longitude,
            false, locator, at, null, null)

        return Transformations.map(agrupationRelated) { it ->
            it
        }
    }

    /**
     * Routes a map position to the origin or the destination. The first call after construction
     * always sets the origin. After that, mode 13 moves the destination and any other mode, null
     * included, moves the origin.
     */
    fun updateLocations(position: Position) {
        if (isFirstTime) {
            updateOrigin(position)
            isFirstTime = false
        } else {
            when(selecionMode.value) {
                13 -> {
                    updateDestination(position)
                } else -> {
                    updateOrigin(position)
                }
            }
        }
    }

    /**
     * Copies the decoded origin and the driver message into the request, then the destination text
     * and coordinates. Throws NullPointerException when no origin address has been decoded.
     */
    fun setDirectionService() {
        val address = addresOriginDecode.value?.data
        serviceApplication.originDirection = AddressOrigin.addressOrigin(address!!)
        serviceApplication.originDirection?.extraData = messageToDriver.value
        setDestinationAddresToRequest()
    }

    /**
     * Fills the request from the decoded addresses, then moves to mode 14.
     */
    fun confirmServiceDirecction() {
        setDirectionService()
        setModeSelection(14)
    }

    /**
     * Uses the same text rules as setSearchOptionsModel. It does nothing when no destination is
     * decoded, which leaves any earlier destination in the request.
     */
    private fun setDestinationAddresToRequest() {
        if (addresDestinationDecode.value?.data != null) {
            val address = addresDestinationDecode.value?.data
            if (!address?.name.isNullOrEmpty()) {
                serviceApplication.destinationDirection = address?.name
            } else {
                val destination = StringBuilder()
                if (!address?.street.isNullOrEmpty()) {
                    destination.append(address?.street)
                }
                if (!address?.number.isNullOrEmpty()) {
                    destination.append(
                        if (destination.toString().isEmpty()) {
                            address?.number
                        } else {
                            " " + address?.number
                        }
                    )
                }
                if (!address?.locality.isNullOrEmpty()) {
                    destination.append(
                        if (destination.toString().isEmpty()) {
                            address?.locality
                        } else {
                            ", " + address?.locality
                        }
                    )
                }
                if (!address?.province.isNullOrEmpty()) {
                    destination.append(
                        if  (destination.toString().isEmpty()) {
                            address?.province
                        } else {
                            ", " + address?.province
                        }
                    )
                }
                val post = destination.toString()
                serviceApplication.destinationDirection = post
            }
            serviceApplication.destination = PositionDestination(addresDestinationDecode.value?.data?.latitude?.toDouble(), addresDestinationDecode.value?.data?.longitude?.toDouble())
        }
    }

    /**
     * postValue lets map callbacks call this from any thread. The value reaches the address
     * mediator later on the main thread, and if two values are posted before that, only the last
     * is delivered.
     */
    private fun updateOrigin(position: Position) {
        locationOrigin.postValue(position)
    }

    private fun updateDestination(position: Position) {
        locationDestination.postValue(position)
    }

    /**
     * Builds a fresh mediator on each call that turns every origin position into a reverse-geocode
     * request and publishes the first address found. A successful request is removed after use.
     * Any other status, or an empty address list, publishes an empty resource and leaves the
     * request attached, so a later value from it can still succeed. The address is also stored in
     * the search model.
     */
    fun getAddressOrigin(): MediatorLiveData<Resource<Address>>{
        if (geoCodeOrigin == null) {
            geoCodeOrigin = MutableLiveData()
        }
        // Replacing the field detaches earlier observers. Callers must observe the returned
        // instance, which the other methods of this class also read.
        addresOriginDecode = MediatorLiveData()

        addresOriginDecode.addSource(locationOrigin) {
            if (it != null) {
                val params = GeocodeReverseParameters(it)
                val request = geoRepository.geoCodeReverse(params)
                geoCodeOrigin = request

                addresOriginDecode.addSource(request){
                    val geoCode = it?.data
                    if (it?.status == Resource.Status.SUCCESS && geoCode != null && geoCode.arryAddress.size > 0) {
                        val address = geoCode.arryAddress[0]
                        addresOriginDecode.value = Resource.success(address)
                        addresOriginDecode.removeSource(request)
                        searchOptionsModel.addressOrigin = address
                    } else {
                        addresOriginDecode.value = Resource.empty()
                    }
                }
            }
        }

        return addresOriginDecode
    }

    /**
     * Destination counterpart of getAddressOrigin. A null position, as set by resetModelView,
     * publishes an empty resource.
     */
    fun getAddressDestination(): LiveData<Resource<Address>>{
        if (geoCode == null) {
            geoCode = MutableLiveData()
        }
        addresDestinationDecode = MediatorLiveData()

        addresDestinationDecode.addSource(locationDestination) {
            if (it != null) {
                val params = GeocodeReverseParameters(it)
                val request = geoRepository.geoCodeReverse(params)
                geoCode = request

                addresDestinationDecode.addSource(request){
                    val geoCode = it?.data
                    if (it?.status == Resource.Status.SUCCESS && geoCode != null && geoCode.arryAddress.size > 0) {
                        val address = geoCode.arryAddress[0]
                        addresDestinationDecode.value = Resource.success(address)
                        addresDestinationDecode.removeSource(request)
                        searchOptionsModel.addresDestination = address
                    } else {
                        addresDestinationDecode.value = Resource.empty()
                    }
                }
            } else {
                addresDestinationDecode.value = Resource.empty()
            }
        }

        return addresDestinationDecode
    }

    /**
     * Ensures serviceInProcess exists, then returns the repository stream unchanged. Feeding it
     * into serviceInProcess is left to serviceInProgress.
     */
    fun getService(): LiveData<Resource<Service>> {
        if (serviceInProcess == null) {
            serviceInProcess = MediatorLiveData()
        }
        return serviceRepository.getServiceInProgress()
    }

    fun getServiceInProcessList(): LiveData<Resource<List<Service>>> {
        if (serviceInProcess == null) {
            serviceInProcess = MediatorLiveData()
        }
        return serviceRepository.getServiceInProcessList()
    }

    /**
     * The repository reports through a callback that sets the value directly, so that callback
     * must run on the main thread.
     */
    fun getSharedServiceInProcess(): LiveData<Resource<ResponseSharedServices>>{
        val responseShared = MutableLiveData<Resource<ResponseSharedServices>>()
        sharedServiceRepository.getSharedServiceInProcess {
            responseShared.value = it
        }

        return responseShared
    }

    /**
     * Forwards only the first value of the given stream into serviceInProcess, then detaches it.
     * When that value holds a service, it tags crash reports with the service's id and text and
     * appends the taxi position. A null argument attaches a stream that never emits. If
     * serviceInProcess is still null, nothing is attached and null is returned.
     */
    fun serviceInProgress(inProgress: LiveData<Resource<Service>>?): LiveData<Resource<Service>>? {
        val serviceinProgress: LiveData<Resource<Service>> = inProgress ?: MutableLiveData()
        serviceInProcess?.addSource(serviceinProgress){
            serviceInProcess?.value = it

            val data = serviceInProcess?.value?.data
            if (data != null) {
                firebaseCrashlytics.setCustomKey("SERVICE_ID", data.id ?: "")
                firebaseCrashlytics.setCustomKey("SERVICE", data.toString())
                updateArrayTaxiPosition(data)
            }

            serviceInProcess?.removeSource(serviceinProgress)
        }
        return serviceInProcess
    }

    /**
     * Sets mode 17, builds "lat,lng" strings from the decoded origin and destination, signs the
     * request URL and asks for directions. The mode returns to 14 inside the map, which runs only
     * while the returned LiveData is observed, so an unobserved call leaves mode 17. Signing
     * exceptions reach the caller as declared.
     */
    @Throws(IOException::class, URISyntaxException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun getRoute(): LiveData<Resource<DirectionsResponse>> {
        setModeSelection(17)
        val origin = "${addresOriginDecode.value?.data?.latitude},${addresOriginDecode.value?.data?.longitude}"
        val destination = "${addresDestinationDecode.value?.data?.latitude},${addresDestinationDecode.value?.data?.longitude}"
        val route = MapsUtils.getUrlToSing(origin, destination)
        val signingRoute = UrlSigner().signRequest(route)
        return Transformations.map(mapsRepository.getRoute(origin, destination, signingRoute)) { it -> setModeSelection(14)
            it
        }
    }

    @Throws(IOException::class, URISyntaxException::class, InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun getRouteToTaxi(): LiveData<Resource<DirectionsResponse>> {
        setModeSelection(17)
        val originPickup: String
        val destinationPickup: String
        if (serviceInProcess?.value?.data?.rawStatus == 7) {
            originPickup = "${serviceInProcess?.value?.data?.taxi?.latitude},${serviceInProcess?.value?.data?.taxi?.longitude}"
            destinationPickup = "${serviceInProcess?.value?.data?.destination?.latitude},${serviceInProcess?.value?.data?.destination?.longitude}"
        } else {
            originPickup = "${serviceInProcess?.value?.data?.address?.latitude},${serviceInProcess?.value?.data?.address?.longitude}"
            destinationPickup = "${serviceInProcess?.value?.data?.taxi?.latitude},${serviceInProcess?.value?.data?.taxi?.longitude}"
        }
        val route = MapsUtils.getUrlToSing(destinationPickup, originPickup)
        val signingRoute = UrlSigner().signRequest(route)
        return Transformations.map(mapsRepository.getRoute(destinationPickup, originPickup, signingRoute)) { it -> setModeSelection(14)
            it
        }
    }

    /**
     * Submits the assembled request. Emptying idLocation makes the next origin decode fetch
     * related agrupations again, even for the same location. The source is never removed, so every
     * value the submit stream emits replaces serviceInProcess and reaches getServiceStatus.
     */
    fun createNewService() {
        idLocation = ""
        isRetry.value = false
        if (serviceInProcess == null) {
            serviceInProcess = MediatorLiveData()
        }
        val service = serviceRepository.setNewService(serviceApplication)
        serviceInProcess?.addSource(service){
            serviceInProcess?.value = it
        }
    }

    /**
     * Snapshot of the decoded destination; null when none is decoded.
     */
    fun confirmDestination() {
        addresDestinationConfirmed = addresDestinationDecode.value?.data
    }

    /**
     * Returns the screen to a new-request state, and the order of steps matters.
     * setSearchOptionsModel with an empty model applies whatever mode that model carries and ends
     * the first-time state. initSelectionMode then restores the configured mode, and
     * initServiceAplication replaces the request, so nothing written to the old request survives.
     * Setting locationDestination to null makes the destination mediator publish an empty
     * resource.
     */
    fun resetModelView() {
        addresDestinationConfirmed = null
        addresDestinationDecode.value = null
        locationDestination.value = null
        setSearchOptionsModel(SearchAddressModel())
        taxiSelected.value = null
        messageToDriver.value = null
        idLocation = ""
        initSelectionMode()
        initServiceAplication()
        selectedAgrupation = null
    }

    /**
     * Removes the scheduled date from the request; scheduledAsArrivalTime is left as it was.
     */
    fun cancelSchedule() {
        serviceApplication.dateService = null
    }

    /**
     * Stores the chosen time in the request as "yyyy-MM-dd HH:mm", copies the flag into
     * scheduledAsArrivalTime and returns the stored string. The string is built from the fields as
     * given, with the month zero-based as in GregorianCalendar: month 0 prints as 01, and hour 9
     * with minute 5 prints as 09:05.
     */
    fun scheduleSerice(year: Int, month: Int, day: Int, hour: Int, minute: Int, scheduleArrivalTime: Boolean): String {
        val timeZone = TimeZone.getTimeZone("UTC")
        val calendar = GregorianCalendar(timeZone)
        calendar.set(GregorianCalendar.YEAR, year)
        calendar.set(GregorianCalendar.MONTH, month)
        calendar.set(GregorianCalendar.DAY_OF_MONTH, day)
        calendar.set(GregorianCalendar.HOUR, hour)
        calendar.set(GregorianCalendar.MINUTE, minute)
        val spf= SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = GregorianCalendar(year, month, day, hour, minute).time
        serviceApplication.dateService = spf.format(date)
        serviceApplication.scheduledAsArrivalTime = scheduleArrivalTime
        return serviceApplication.dateService!!
    }

    /**
     * Overwrites the street of the decoded address in place, the origin for mode 12 and the
     * destination for mode 13; other modes do nothing. No new LiveData value is set, so observers
     * are not notified. For the destination, the snapshot is taken again afterwards.
     */
    fun setEditedAddress(selectionMode: Int, addresEdited: String) {
        when (selectionMode) {
            12 -> {
                val address = addresOriginDecode.value?.data
                address?.street = addresEdited
            } 13 -> {
                val address = addresDestinationDecode.value?.data
                address?.street = addresEdited
                this.confirmDestination()
            }
        }
    }

    /**
     * Sends a confirmation for the service held in serviceInProcess. Nothing is sent when that
     * service has no id.
     */
    private fun confirmService() {
        val service = serviceInProcess?.value?.data
        if (service?.id != null)  {
            serviceRepository.confirmService(service.id!!)
        }
    }

    /**
     * Stops polling. Nulling serviceStatus makes a poll that still runs do nothing, removing the
     * callbacks drops the queued one, and both taxi trails are emptied.
     */
    fun removeCallback() {
        serviceStatus?.value = null
        handlerTimer.removeCallbacks(statusService)
        taxiPostions.clear()
        taxiPositionsInProgress.clear()
    }

    private fun setTimer() {
        // Polls every 10 s (10 * 1000 ms). Removing a pending run first keeps one poll at a time.
        handlerTimer.removeCallbacks(statusService)
        handlerTimer.postDelayed(statusService, 10 * 1000)
    }

    /**
     * Runs a poll as soon as the Handler's queue reaches it, replacing any queued one. It still
     * needs a successful snapshot in serviceStatus to do anything.
     */
    fun updateNowServiceStatus() {
        handlerTimer.removeCallbacks(statusService)
        handlerTimer.postDelayed(statusService, 0)
    }

    /**
     * Drives the status loop, and only while the returned LiveData is observed. For each
     * successful service value it either stops polling (status 8 when paid; 4, 5, 9 or 14; 13 when
     * not prepaid) or records the taxi and schedules the next poll in 10 s. Values that are not
     * successful also schedule a poll. Observing the result is what keeps the loop running.
     */
    fun getServiceStatus(): LiveData<Resource<Service>> {
        if (serviceInProcess == null) {
            serviceInProcess = MediatorLiveData()
        }
        val service = MutableLiveData<Resource<Service>>()
        return Transformations.switchMap(serviceInProcess!!) {
            if (it !== null && it.status == Resource.Status.SUCCESS && it.data != null) {
                when {
                    it.data!!.rawStatus == 8 && it.data!!.paid -> {
                        removeCallback()
                    } it.data!!.rawStatus == 5 ||
                            it.data!!.rawStatus == 4 ||
                            it.data!!.rawStatus == 14 ||
                            (it.data!!.rawStatus == 13 && !it.data!!.prepaid) ||
                            it.data!!.rawStatus == 9 -> {
                        // Status 9 while the request has no origin marks the service for retry,
                        // and retryService then loads it.
                        if (it.data!!.rawStatus == 9 && serviceApplication.originDirection == null) {
                            isRetry.value = true
                        }
                        removeCallback()
                    } else -> {
                        // Example: status 3 with taxi permalink T sets idTaxi to T, status 2
                        // empties it, and other statuses leave it unchanged.
                        when (it.data!!.rawStatus) {
                            3 -> idTaxi = it.data!!.taxi?.permalink ?: ""
                            6 -> idTaxi = it.data!!.taxi?.permalink ?: ""
                            2 -> idTaxi = ""
                        }
                        updateArrayTaxiPosition(it.data!!)
                        // Copying the value is what arms statusService. Without it, the poll finds
                        // no service and the loop does not go on.
                        serviceStatus?.value = serviceInProcess?.value
                        setTimer()
                    }
                }
            } else {
                setTimer()
            }
            service
        }
    }

    /**
     * Appends the taxi's coordinates when both are present. When either one is missing, the trail
     * is cleared only if the taxi differs from idTaxi. Example: with idTaxi T, a status with taxi
     * T but no coordinates keeps the trail, while taxi U, or no taxi at all, clears it.
     */
    private fun updateArrayTaxiPosition(data: Service) {
        var latitude = data.taxi?.latitude
        var longitude = data.taxi?.longitude
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) {
            if (idTaxi != data.taxi?.permalink) {
                taxiPostions.clear()
            }
        } else {
            taxiPostions.add(LatLng(latitude.toDouble(), longitude.toDouble()))
        }
    }

    /**
     * Same rule for positions from device location updates: a null location clears the in-progress
     * trail only when the service's taxi differs from idTaxi.
     */
    fun updateArrayTaxiPosition(taxi: Location?) {
        if (taxi != null) {
            taxiPositionsInProgress.add(LatLng(taxi.latitude, taxi.longitude))
        } else {
            if (idTaxi != serviceInProcess?.value?.data?.taxi?.permalink) {
                taxiPositionsInProgress.clear()
            }
        }
    }

    /**
     * Uses the chosen agrupation id, or the default permalink when none is set, and the raw origin
     * position converted to text.
     */
    fun getPaymentsAvailablesForCustomer(): LiveData<Resource<PaymentsAvailableForCustomer>> {
        val paymentRepository = PaymentsRepository()
        val agrupation: String = serviceApplication.agrupationId ?: UtilsFunction.permalink
        val latitude = locationOrigin.value?.latitude.toString()
        return paymentRepository.getPaymentsForCustomer(agrupation, latitude, locationOrigin.value?.longitude.toString(), false)
    }

    /**
     * Records the reason and the id in crash reports, then cancels with the extra's key, which
     * must be non-null. On success serviceInProcess becomes a bare Service with status 4.
     * getServiceStatus treats that as a stop, so polling ends. The mapping runs only while the
     * result is observed.
     */
    fun cancelService(extra: Extra): LiveData<Resource<ServiceCacelated>> {
        val idService = serviceInProcess?.value?.data?.id
        firebaseCrashlytics.setCustomKey("CANCELATION_REASON", extra.toString())
        firebaseCrashlytics.setCustomKey("CANCELATION_ID", idService ?: "")
        return Transformations.map(serviceRepository.cancelService(idService ?: "", extra.key!!)) {
            if (it.status == Resource.Status.SUCCESS) {
                val service = Service()
                service.rawStatus = 4
                serviceInProcess?.value = Resource.success(service)
            }
            it
        }
    }

    /**
     * Moves the selected taxi's permalink into the request, null if no taxi is selected, and
     * empties the options list.
     */
    fun confirmTaxi() {
        val taxi = taxiSelected.value
        serviceApplication.preferredTaxiPermalink = taxi?.permalink
        serviceApplication.options?.clear()
    }

    fun setTaxiSelected(taxi: Taxi?) {
        this.taxiSelected.value = taxi
    }

    /**
     * Requires a current service id; without one it throws NullPointerException.
     */
    fun getPaymentAvailable():  LiveData<Resource<PaymentsAvailable>> {
        val idService = serviceInProcess?.value?.data?.id
        return serviceRepository.getPaymentsAvailable(idService!!)
    }

    fun setTip (tip: Float) {
        serviceApplication.tip = tip
    }

    /**
     * Changes the status in place. Because no new value is set, observers and the poll loop see
     * the change only with the next emission.
     */
    fun cancelingService() {
        serviceInProcess?.value?.data?.rawStatus = 15
    }

    /**
     * Saves the origin, or the destination in mode 13, as a favorite named alias. With no address
     * the JSON is empty and the returned LiveData never emits. On success the favorites list is
     * reloaded so isFavorite sees the new entry.
     */
    fun addNewFavorite(selectionMode: Int, alias: String): LiveData<Resource<Message>> {
        val json = getJsonFavorite(selectionMode, alias)
        val response = MutableLiveData<Resource<Message>>()
        if (!TextUtils.isEmpty(json)) {
            return Transformations.map(favoriteRepository.createFavorite(json)) {
                if (it.status == Resource.Status.SUCCESS) {
                    favorites = getFavoriteList()
                }
                it
            }
        }
        return response
    }

    /**
     * Asks for nearby taxis only when the configuration shows them or allows direct selection;
     * otherwise it returns the empty result. When ordering now, it uses the request's agrupation
     * and origin coordinates. Otherwise it uses the default agrupation and the raw origin
     * position.
     */
    fun getNearest(orderNow: Boolean): LiveData<Resource<NearestTaxi>> {
        val taxiRespository = TaxisRepository()
        val customerActivity = FenrolixApplication.configurationApp
        val nearestTaxiResponse : LiveData<Resource<NearestTaxi>>
        if(customerActivity?.showNearTaxisCustomer == true || isTaxiSelectionAvailable()){
            nearestTaxiResponse = if (orderNow) {
                val agrupation = serviceApplication.agrupationId ?: UtilsFunction.agrupationID
                taxiRespository.getTaxisNearest(agrupation, serviceApplication.originDirection?.latitude ?: "", serviceApplication.originDirection?.longitude ?: "")
            } else {
                taxiRespository.getTaxisNearest(UtilsFunction.agrupationID, locationOrigin.value?.latitude.toString() ?: "", locationOrigin.value?.longitude.toString() ?: "")
            }
        } else {
            nearestTaxiResponse = taxiRespository.emptyNearest()
        }
        return nearestTaxiResponse
    }

    /**
     * Produces an object under "favorito" holding alias, direccion (the address name), lat, lng
     * and default_favorite set to false. Mode 13 uses the destination only when one is decoded and
     * otherwise falls back to the origin. The result is an empty string when neither address
     * exists.
     */
    private fun getJsonFavorite(selectionMode: Int, alias: String): String {
        var addres: Address? = null
        val addresDestination = addresDestinationDecode.value?.data
        addres = if (selectionMode == 13 && addresDestination != null) {
            addresDestination
        } else {
            addresOriginDecode.value?.data
        }

        if (addres != null) {
            val favoriteJson = JsonObject()
            favoriteJson.addProperty("alias", alias)
            favoriteJson.addProperty("direccion", addres.name)
            favoriteJson.addProperty("lat", addres.latitude)
            favoriteJson.addProperty("lng", addres.longitude)
            favoriteJson.addProperty("default_favorite", false)

            val json = JsonObject()
            json.add("favorito", favoriteJson)
            return json.toString()
        } else {
            return ""
        }
    }

    fun getConfiguration(locale: String, latitude: Double?, longitude: Double?): LiveData<Resource<ConfigurationApp>> {
        // The load happens on the first call only, so the locale and coordinates passed to later
        // calls are ignored.
        if (configurationApp == null) {
            configurationApp = MutableLiveData()
            configurationApp = repository.loadConfiguration(locale, latitude, longitude)
        }

        // Each call wraps the current LiveData in one more map. The mapping runs only while
        // observed, and it publishes the data into FenrolixApplication.configurationApp, which the
        // search policy, extras, related agrupations and nearest-taxi checks read.
        configurationApp = Transformations.map(configurationApp!!) {
            // Tagging languages as LANGUAGE and extras as OPTION lets list code tell the rows
            // apart by typeOfExtra alone.
            if (it.data?.taxiLanguages != null) {
                for (taxiLanguage in it.data!!.taxiLanguages!!) {
                    taxiLanguage.typeOfExtra = TYPE.LANGUAGE
                }
            }
            if (it.data?.extras != null) {
                for (extra in it.data!!.extras!!) {
                    extra.typeOfExtra = TYPE.OPTION
                }
            }
            FenrolixApplication.configurationApp = it.data
            it
        }
        return configurationApp!!
    }

    /**
     * Loads favorites in viewModelScope. It takes the customer favorites when they succeed with
     * data, otherwise all company favorites flattened into one list, otherwise an empty success
     * list. Any exception becomes an error resource with code 500. Results are posted, so they
     * arrive on the main thread after the coroutine finishes, and the load is cancelled with the
     * ViewModel.
     */
    private fun getFavoriteList(): LiveData<Resource<ArrayList<Favorite>>> {
        val repository = FavoriteRepository()
        val response = MutableLiveData<Resource<ArrayList<Favorite>>>()
        viewModelScope.launch {
            try {
                var responseFavorite: ArrayList<Favorite>?
                val customerFavorite = repository.getCustomerFavorites()
                if (customerFavorite.status == Resource.Status.SUCCESS && customerFavorite.data != null) {
                    response.postValue(customerFavorite)
                } else {
                    val companyFavorite = repository.getCompanyFavorites()
                    val companyFavoriteData = companyFavorite.data
                    if (companyFavorite.status == Resource.Status.SUCCESS && companyFavoriteData != null) {
                        responseFavorite = ArrayList()
                        // Example: two companies with 2 and 3 favorites give one list of 5, in
                        // company order.
                        for (company in companyFavoriteData) {
                            responseFavorite.addAll(company.favorites)
                        }
                        responseFavorite.let { Resource.success(it) }?.let { response.postValue(it) }
                    } else {
                        responseFavorite = ArrayList()
                        responseFavorite.let { Resource.success(it) }?.let { response.postValue(it) }
                    }
                }
            } catch (error: Exception) {
                response.postValue(Resource.error(com.fenroLix.datamodel.Error(error.message, 500)))
            }
        }
        return response
    }

    /**
     * True when any loaded favorite lies within 20 m of the address, using the distance in metres
     * from Location.distanceBetween. Favorites or addresses without a latitude are skipped, and
     * the result is false until the favorites load has delivered. Example: a favorite 15 m away
     * matches, one 25 m away does not.
     */
    fun isFavorite(address: Address): Boolean {
        val favorites = favorites?.value?.data
        val results: FloatArray = FloatArray(1)
        if (favorites != null) {
            for (favorite in favorites) {
                if (favorite.address?.latitude.isNullOrEmpty() || address.latitude.isNullOrEmpty()) {
                    continue
                } else {
                    android.location.Location.distanceBetween(favorite.address?.latitude!!.toDouble(), favorite.address?.longitude!!.toDouble(), address.latitude!!.toDouble(), address.longitude!!.toDouble(), results)
                    if (results[0] <= 20.0) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Calls success once on every path: endpoint unavailable, token lookup failed, empty token, or
     * right after deleteToken is called, with no check of its result.
     */
    fun deleteToken(success: () -> Unit) {
        if (UtilsFunction.isAvailableEndpoint("/customer/fcm_token", Method.DELETE)) {
            val tokenRepository = TokenRepository()
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    if (!TextUtils.isEmpty(task.result.toString())) {
                        tokenRepository.deleteToken(task.result.toString())
                        success()
                    } else {
                        success()
                    }
                } else {
                    success()
                }
            }
        } else {
            success()
        }
    }

    /**
     * Adds the tip to the numeric total and formats the sum in the service currency; for example,
     * a total of 12.5 and a tip of 2 format 14.5. Without numeric amounts it returns the
     * not-available string.
     */
    fun getStringFare(service: Service, tip: Float): String {
        return if (service.numericAmounts != null)
            UtilsFunction.getStringFormattedCurrency(service.currency, service.numericAmounts!!.numericTotal + tip)
        else
            getApplication<Application>().getString(R.string.not_abailable_info)
    }

    /**
     * Changes only the search model's mode, not the live selectionMode.
     */
    fun setModeSelectionSearch(selectionModeSearch: Int) {
        searchOptionsModel.modeSelection = selectionModeSearch
    }

    /**
     * Rates the current service; the service passed on may be null when none is loaded.
     */
    fun sendRating(rate: Int):LiveData<Resource<Message>> {
        val ratingRepository = RatingRepository()
        return ratingRepository.setRating(serviceInProcess?.value?.data, rate)
    }

    /**
     * Returns a LiveData that never gets a value unless a retry is pending, either flagged in
     * isRetry or coming from a retry notification with a service id.
     */
    fun retryService(): LiveData<Resource<ServiceDetail>> {
        val serviceRetry = MutableLiveData<Resource<ServiceDetail>>()
        if (isRetry.value == true  ||
            (FenrolixApplication.notification != null && FenrolixApplication.notification?.action == "retry" && FenrolixApplication.notification?.idService != null)) {
            // The notification's service id takes priority over the current service. On success
            // the retried service's data refills agrupation, origin, destination and the driver message.
            val id = FenrolixApplication.notification?.idService ?: serviceInProcess?.value?.data?.id
            // Throws NullPointerException when neither the notification nor serviceInProcess holds
            // an id. The refill runs only while the result is observed.
            return Transformations.map(serviceRepository.getServiceStatusDetail(id!!)) {
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    serviceApplication.updateServiceApplication(it.data!!)
                    it.data?.agrupation?.let { agrupation -> setAgrupationSelected(agrupation) }
                    addresOriginDecode.value = Resource.success(it.data?.address)
                    addresDestinationDecode.value = Resource.success(it.data?.destination)
                    if (it.data?.destination != null) {
                        confirmDestination()
                    }
                    if (it.data?.address != null && !TextUtils.isEmpty(it.data?.address?.extraData)) {
                        messageToDriver.value = it.data?.address?.extraData
                    }
                }
                it
            }
        }
        return serviceRetry
    }

    /**
     * Recomputes isRetry from the notification alone, overwriting a flag set earlier by
     * getServiceStatus.
     */
    fun isRetryService(): LiveData<Boolean> {
        isRetry.value = (FenrolixApplication.notification != null && FenrolixApplication.notification?.action == "retry" &&
                FenrolixApplication.notification?.idService != null)
        return isRetry
    }

    fun getTaxi(): LiveData<Taxi> {
        return taxiSelected
    }

    /**
     * Counts the services with status 13 in the scheduled list; a failed or empty response gives
     * 0. Example: statuses 13, 4, 13 give 2.
     */
    fun getNumScheduled():LiveData<Int> {
        return Transformations.map(serviceRepository.getScheduleServices()) {
            var resultSize = 0
            if (it.status == Resource.Status.SUCCESS && it.data != null) {
                val scheduled = ArrayList<Service>()
                for (service in it.data!!) {
                    if (service.rawStatus == 13) {
                        scheduled.add(service)
                    }
                }
                resultSize = scheduled.size
            }
            resultSize
        }
    }

    /**
     * Looks through the payments available for the default permalink and emits the first whose
     * className is one of the two listed, or null. Each rejected entry sets null before moving on,
     * so the last value is the match or null. The switchMap returns the same credit LiveData every
     * time.
     */
    fun addCreditCard():LiveData<Payment> {
        val credit = MutableLiveData<Payment>()
        val paymentsRepository = PaymentsRepository()
        val result = paymentsRepository.getPaymentsAvailable(UtilsFunction.permalink,"","")
        return Transformations.switchMap(result){
            val paymentsAvailable = it?.data
            if(it?.status == Resource.Status.SUCCESS && paymentsAvailable != null && paymentsAvailable.payments.isNotEmpty()){
                for (payment in paymentsAvailable.payments) {
                    if (payment.className != "redsys" &&
                        payment.className != "sabadell") {
                        credit.value = null
                        continue
                    }
                    credit.value = payment
                    break
                }
            }else{
                credit.value =null
            }
            credit
        }
    }

    /**
     * Returns null instead of a LiveData when no service id is known, so callers must check the
     * result.
     */
    fun callTaxiUsingIVR(): LiveData<Resource<Message>>? {
        val idService = serviceInProcess?.value?.data?.id
        return if (idService != null) {
            serviceRepository.callTaxiUsingIVR(idService)
        } else {
            null
        }
    }
}
