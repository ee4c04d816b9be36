/*
 * Shows one shared taxi ride on a map and lays out the screen from the ride's status. onCreate
 * binds the layout, registers view model observers, requests the map and subscribes to status
 * updates. onPostCreate then either creates a ride from the search extra or posts a ride passed in
 * by intent. Every ResponseSharedServices update goes to updateUiWithData, which picks the visible
 * views by status code, places the origin, destination and taxi markers, and starts a one-time
 * expiry countdown. Marker, QR bitmap and expiry fields persist across updates, so later updates
 * move or reuse what exists, and several paths end in finishSharedService.
 */
package com.fenroLix.view.sharedService.createSharedService

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.daimajia.androidanimations.library.Techniques
import com.fenroLix.R
import com.fenroLix.databinding.ActivitySharedServiceViewBinding
import com.fenroLix.databinding.MarkerRouteBinding
import com.fenroLix.databinding.MarkerTaxiBinding
import com.fenroLix.databinding.ViewShowQrSharedServiceBinding
import com.fenroLix.datamodel.RequestSharedServices
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.ResponseSharedServices
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.ViewUtils
import com.fenroLix.utils.UtilsFunction.Companion.convertDate
import com.fenroLix.utils.UtilsFunction.Companion.convertDateToMilli
import com.fenroLix.utils.UtilsFunction.Companion.convertMilliToDate
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.openIntentNavigation
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.UtilsFunction.Companion.startAlphaAnimation
import com.fenroLix.utils.UtilsFunction.Companion.startSoundAlert
import com.fenroLix.utils.showAnimate
import com.fenroLix.view.chat.ChatListActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ncorti.slidetoact.SlideToActView
import androidmads.library.qrgenearator.QRGEncoder
import java.util.Date

/**
 * Registers itself as both the map-ready callback and the marker click listener, so map setup in
 * onMapReady and marker taps in onMarkerClick both run on this instance.
 */
class SharedServiceViewActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private lateinit var binding: ActivitySharedServiceViewBinding
    private lateinit var modelView: SharedServiceViewModel

    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    /**
     * Mode values passed to addMarkerAddressSelected; the mode picks the marker colour and which
     * marker field receives the new marker.
     */
    private val MARKER_ORIGIN = 0
    private val MARKER_DESTINATION = 1

    /**
     * Each marker stays referenced while it is on the map, so setMarkerToMap can move it instead
     * of adding a duplicate; null means it is not shown.
     */
    private var markerAddressOrigin: Marker? = null
    private var markerAddressDestination: Marker? = null
    private var markerTaxi: Marker? = null

    /**
     * Holds the dialog from the latest showLoading(true) call, and is set back to null when
     * loading is hidden.
     */
    private var progressDialog: MaterialDialog? = null

    /**
     * Built once from the request id in the status 10–12 branch; while it is non-null, later
     * updates neither rebuild it nor re-show the QR button.
     */
    private var bitmapQr: Bitmap? = null

    //Expire countdown
    private var expiredAt: String? = null
    /**
     * Cancelled in onDestroy so that ticks stop writing to the binding after the activity is gone.
     */
    var timerDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the observers and the click listeners in setUpView write
        // to it.
        initializeBinding()
        setUpViewModel()
        initializeMap()
        setUpView()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate and onStart, so the observers registered in setUpViewModel are
        // already attached when the ride is created or posted.
        initializeSharedService()
    }

    private fun initializeBinding() {
        binding = ActivitySharedServiceViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun setUpViewModel() {
        modelView = ViewModelProvider(this)[SharedServiceViewModel::class.java]
        // On newer Android the typed getParcelableExtra is used; otherwise the untyped value is
        // cast with as?, which yields null for a missing extra or a wrong type.
        modelView.searchAddressModel = if (UtilsFunction.isAndroidT) {
            intent.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
        }

        // The pair carries show or hide first and a string resource id second, and the id is only
        // resolved when showing.
        modelView.loading.observe(this) {
            showLoading(it.first, it.second)
        }

        modelView.successCreateSharedService.observe(this) { data ->
            updateUiWithData(data)
        }

        modelView.successCancelService.observe(this) {
            // A false flag is ignored; only a confirmed cancel shows the message and closes the
            // screen.
            if (it.first) {
                longToast(it.second)
                finishSharedService()
            }
        }

        modelView.error.observe(this) {
            longToast(it.toString())
        }

        modelView.errorServiceExpired.observe(this) {
            // On expiry the in-process service is fetched again; only if none comes back does the
            // screen close.
            if (it) getServiceInProcessByShared {
                finishSharedService()
            }
        }
    }

    private fun setUpView() {
        // Null means no seed data is given, so the status stream comes only from the view model.
        getStatusService(null)

        binding.buttonCancelService.onSlideCompleteListener = object : SlideToActView.OnSlideCompleteListener {
            override fun onSlideComplete(view: SlideToActView) {
                // The slider is reset before cancelService, so it returns to its start no matter
                // how the cancel turns out.
                binding.buttonCancelService.resetSlider()

                modelView.cancelService()
            }
        }

        // This fires on every layout pass, so the map's bottom padding follows the panel height
        // whenever the panel grows or shrinks.
        binding.containerSelector.viewTreeObserver.addOnGlobalLayoutListener {
            setPaddingMap()
        }

        binding.buttonShowQrService.setOnClickListener {
            openShowQr()
        }

        binding.buttonFinishService.setOnClickListener {
            finishSharedService()
        }

        binding.buttonContact.setOnClickListener {
            // Resetting the stored count means the next positive unread count seen in
            // updateButtonChat counts as new and plays the alert again.
            modelView.tempPending = 0
            starChatActivity()
        }
    }

    private fun starChatActivity() {
        val intent = Intent(this, ChatListActivity::class.java)
        intent.putExtra("service_application", modelView.serviceInProcess.value?.service)
        startActivity(intent)

        val chat = modelView.serviceInProcess.value?.service?.chat
        // This zeroes the unread count on the in-memory chat object, so the next updateButtonChat
        // takes the no-pending path and clears the button animation.
        chat?.pending_messages = 0
    }

    internal fun getServiceInProcessByShared(callBack:() -> Unit) {
        // Each call attaches a new observer. A SUCCESS with data is rewrapped as a fresh success
        // LiveData and fed into getStatusService; every other status, or missing data, runs
        // callBack.
        modelView.getServiceInProcess_2().observe(this) { resource ->
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                val data = MutableLiveData<Resource<Service>>()
                data.value = Resource.success(resource.data)
                getStatusService(data)
            } else {
                callBack()
            }
        }
    }

    private fun getStatusService(data: LiveData<Resource<Service>>?) {
        // Every emission from the returned LiveData, seeded or not, is rendered through
        // updateUiWithData.
        modelView.getSharedServiceStatus(data).observe(this) { data ->
            updateUiWithData(data)
        }
    }

    private fun initializeSharedService() {
        //Create shared ride
        modelView.searchAddressModel?.let {
            val idOriginShared = it.addressOrigin?.idOriginShared
            if (idOriginShared != null) {
                val destination = RequestSharedServices(
                    it.addresDestination?.latitude?.toDouble(),
                    it.addresDestination?.longitude?.toDouble(),
                    it.addresDestination?.name
                )
                modelView.createService(idOriginShared, destination)
            }
        }
        //Get shared ride from the intent
            ?: run {
                val serviceShared = if (UtilsFunction.isAndroidT) {
                    intent.getParcelableExtra("extra_shared_service", ResponseSharedServices::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("extra_shared_service") as? ResponseSharedServices
                }
                serviceShared?.let {
                    // postValue sets the ride asynchronously on the main thread rather than in
                    // this call.
                    modelView.serviceInProcess.postValue(it)
                }
            }
    }

    private fun updateUiWithData(data: ResponseSharedServices) {
        // A null expiredAt leaves the label text followed only by a space, because orEmpty turns
        // the missing time into "".
        binding.data = data

        //Text Dialog Expired date
        binding.expireDate = "${this.getString(R.string.text_date_expire)} " + data.sharedServiceRequest?.expiredAt?.let {
            it.convertDate(
                format = "hh:mm a",
                parserFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
            )
        }.orEmpty()

        //Timer expire ride
        setExpireCount(data.sharedServiceRequest?.expiredAt)

        //Service View By Status
        (data.service?.destinationWaypoints?.getOrNull(0)?.status ?: data.service?.rawStatus)?.let { status ->
            binding.titleStatusName.text = UtilsFunction.getTitleStatusService(status, this)
            // The status comes from the first destination waypoint and falls back to rawStatus; if
            // both are null, no branch runs and only the binding data and expiry are updated.
            when (status) {
                //Request in process (Show pending animation)
                1, 2 -> {
                    // Pending request: the origin marker is shown, plus the taxi marker if a taxi
                    // position is already known.
                    showAnimate(binding.linearDataService, Techniques.FadeInUp)
                    showAnimate(binding.loadingService, Techniques.FadeInUp)
                    binding.layoutTaxi.hide()
                    binding.buttonShowQrService.hide()
                    binding.dateDepartureService.hide()
                    setMarkerToMap(true, data)
                    showAnimate(binding.buttonCancelService, Techniques.FadeIn)
                }
                //Taxi in way
                3, 6 -> {
                    // The chat button is updated only once a taxi is assigned, and the departure
                    // line appears only when departureAt is set.
                    showAnimate(binding.linearDataService, Techniques.FadeInUp)
                    binding.buttonCancelService.show()
                    data.service?.taxi?.let {
                        binding.loadingService.hide()
                        showAnimate(binding.layoutTaxi, Techniques.FadeInUp)
                        val showChat = data.service?.showChat ?: false
                        updateButtonChat(showChat)
                    }
                    data.service?.departureAt?.let {
                        binding.dateDepartureService.show()
                        binding.departureDate = "${getString(R.string.message_departure_shared_service)} ${
                            it.convertDate(
                                format = "hh:mm a",
                                parserFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
                            )
                        }"
                    }
                    setMarkerToMap(true, data)
                }
                //Finish service
                4, 5, 14 -> {
                    // Terminal statuses show their title as a toast and then close the screen with
                    // RESULT_OK.
                    longToast(UtilsFunction.getTitleStatusService(status, this))
                    finishSharedService()
                }
                //Outside show qr
                7 -> {
                    // Only the destination marker is drawn, because the false flag removes the
                    // origin marker; the taxi marker stays, since showTaxi defaults to true.
                    binding.linearDataService.hide()
                    binding.buttonCancelService.hide()
                    binding.layoutTaxi.show()
                    updateButtonChat(data.service?.showChat ?: false)
                    binding.dateDepartureService.hide()
                    binding.buttonShowQrService.hide()
                    setMarkerToMap(false, data)
                }
                8 -> {
                    // Only the destination marker remains, with the taxi marker removed, and the
                    // finish button becomes the way out.
                    binding.layoutTaxi.hide()
                    binding.linearDataService.hide()
                    binding.buttonCancelService.hide()
                    binding.buttonShowQrService.hide()
                    binding.dateDepartureService.hide()
                    binding.buttonFinishService.show()
                    setMarkerToMap(false, data, false)
                }
                //Inside show qr
                10, 11, 12 -> {
                    // With a request present, the chat and QR are set up; without one, the data
                    // panel, contact and QR are hidden, and cancel is shown only when the service
                    // says it is cancellable.
                    if (data.sharedServiceRequest != null) {
                        val showChat = data.service?.showChat ?: false
                        updateButtonChat(showChat)
                        showAnimate(binding.linearDataService, Techniques.FadeInUp)
                        binding.buttonCancelService.show()
                        data.sharedServiceRequest?.id?.let {
                            if (bitmapQr == null) {
                                binding.buttonShowQrService.show()
                                // Encodes the request id as plain text into a 650-pixel QR bitmap
                                // that openShowQr displays later.
                                val qrgEncoder = QRGEncoder(it.toString(), "TEXT_TYPE", 650)
                                bitmapQr = qrgEncoder.bitmap
                            }
                        }
                    } else {
                        binding.linearDataService.hide()
                        binding.buttonContact.hide()
                        binding.buttonShowQrService.hide()
                        if (data.service?.cancellable == true) {
                            binding.buttonCancelService.show()
                        } else {
                            binding.buttonCancelService.hide()
                        }
                    }
                    data.service?.taxi?.let {
                        binding.loadingService.hide()
                        showAnimate(binding.layoutTaxi, Techniques.FadeInUp)
                    }
                    data.service?.departureAt?.let {
                        binding.dateDepartureService.show()
                        binding.departureDate = "${getString(R.string.message_departure_shared_service)} ${
                            it.convertDate(
                                format = "hh:mm a",
                                parserFormat = "yyyy-MM-dd'T'HH:mm:ssXXX"
                            )
                        }"
                    }
                    // Shows the origin marker and removes the taxi marker.
                    setMarkerToMap(true, data, false)
                }
                else -> {}
            }
        }
    }

    private fun setExpireCount(date: String?) {
        // Only the first non-null date starts a countdown, and later different dates are ignored.
        // An empty date is stored and returns early, so no timer ever starts after that.
        if (expiredAt == null) {
            date?.let {
                expiredAt = it
                if (expiredAt.isNullOrEmpty()) return
                // Duration is expiry minus now; for an expiry five minutes ahead that gives 300000
                // ms, ticking every second with labels such as 04:59.
                val timer = expiredAt!!.convertDateToMilli(parserFormat = "yyyy-MM-dd'T'HH:mm:ssXXX") - Date().time
                this.timerDownTimer = object : CountDownTimer(timer, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.expireCount =
                            millisUntilFinished.convertMilliToDate(format = "mm:ss")
                    }

                    override fun onFinish() {
                        // Only stops the timer, so the label keeps its last tick value.
                        timerDownTimer?.cancel()
                    }
                }
                this.timerDownTimer?.start()
            }
        }
    }

    /**
     * *********************** Google Maps **************************
     */

    private fun initializeMap() {
        // If the fragment is missing, mMap stays null and every map call below becomes a no-op.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Until this runs, mMap is null, so marker adds return null, the marker fields stay null,
        // and the next update tries again.
        mMap = googleMap
        mMap?.setOnMarkerClickListener(this)
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isMapToolbarEnabled = false
        mMap?.uiSettings?.isZoomControlsEnabled = false
    }

    private fun setPaddingMap() {
        // The padding is in pixels: 10 at the top, and the bottom panel height plus 10 at the
        // bottom, so the fitted bounds are not hidden behind the panel.
        mMap?.setPadding(0, 10, 0, binding.containerSelector.height + 10)
    }

    private fun setMarkerToMap(isOrigin:Boolean, data: ResponseSharedServices, showTaxi: Boolean = true) {
        // isOrigin picks which address marker is shown and removes the other. Coordinates prefer
        // the request fields over the service fields, and each point placed, taxi included, goes
        // into the camera bounds; for example, origin plus taxi gives two points that the camera
        // fits.
        val arrayLatLng = arrayListOf<LatLng>()

        if (isOrigin) {
            markerAddressDestination?.remove()
            markerAddressDestination = null

            val latitude = data.sharedServiceRequest?.originLatitude ?: data.service?.address?.latitude
            val longitude = data.sharedServiceRequest?.originLongitude ?: data.service?.address?.longitude
            val address = data.sharedServiceRequest?.originAddress ?: data.service?.address?.name

            if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
                val location = LatLng(latitude.toDouble(), longitude.toDouble())
                arrayLatLng.add(location)

                if (markerAddressOrigin != null) {
                    markerAddressOrigin?.position = location
                } else {
                    addMarkerAddressSelected(address, location, MARKER_ORIGIN)
                }
            }
        } else {
            markerAddressOrigin?.remove()
            markerAddressOrigin = null

            val latitude = data.sharedServiceRequest?.destinationLatitude ?: data.service?.destinationWaypoints?.getOrNull(0)?.destinationLatitude
            val longitude = data.sharedServiceRequest?.destinationLongitude ?: data.service?.destinationWaypoints?.getOrNull(0)?.destinationLongitude
            val address = data.sharedServiceRequest?.destinationAddress ?: data.service?.destinationWaypoints?.getOrNull(0)?.destinationAddress

            if (!latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()) {
                val location = LatLng(latitude.toDouble(), longitude.toDouble())
                arrayLatLng.add(location)

                if (markerAddressDestination != null) {
                    markerAddressDestination?.position = location
                } else {
                    addMarkerAddressSelected(address, location, MARKER_DESTINATION)
                }
            }
        }

        if (showTaxi){
            data.service?.taxi?.latitude?.let {
                val location = LatLng(
                    it.toDouble(),
                    data.service?.taxi?.longitude?.toDouble() ?: 0.0
                )
                arrayLatLng.add(location)

                if (markerTaxi != null) {
                    markerTaxi?.position = location
                } else {
                    addMarkerTaxi(location)
                }
            }
        } else {
            markerTaxi?.remove()
            markerTaxi = null
        }

        moveToCamera(arrayLatLng)
    }

    private fun addMarkerAddressSelected(name: String?, latLng: LatLng?, mode: Int) {
        val layoutInflater = LayoutInflater.from(this)
        // The marker icon is rendered from an inflated layout; destination uses the secondary
        // colour and origin the primary.
        val bindingTextMarkerOrigen = DataBindingUtil.inflate<MarkerRouteBinding>(layoutInflater, R.layout.marker_route, null, false)
        bindingTextMarkerOrigen.text.text = name

        if (mode == MARKER_DESTINATION) {
            val color = ContextCompat.getColor(baseContext, R.color.colorSecondary)
            (bindingTextMarkerOrigen.backgroundMarker3.background as GradientDrawable).setColor(color)
        } else {
            val color = ContextCompat.getColor(baseContext, R.color.colorPrimary)
            (bindingTextMarkerOrigen.backgroundMarker3.background as GradientDrawable).setColor(color)
        }

        val iconFactory = ViewUtils.getIconFactory(this, bindingTextMarkerOrigen.root)

        // A null position, or a mode other than the two constants, adds no marker.
        if (latLng != null) {
            var markerAddress: Marker?
            if (mode == MARKER_ORIGIN) {
                markerAddress = mMap?.addMarker(MarkerOptions()
                    .position(latLng)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV))
                markerAddressOrigin = markerAddress
                markerAddressOrigin?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            } else if (mode == MARKER_DESTINATION) {
                markerAddress = mMap?.addMarker(MarkerOptions()
                    .position(latLng)
                    .anchor(iconFactory.anchorU, iconFactory.anchorV))
                markerAddressDestination = markerAddress
                markerAddressDestination?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
            }
        }
    }

    private fun addMarkerTaxi(location: LatLng) {
        val layoutInflater = LayoutInflater.from(this)
        val bindingTextMarkerTaxi = DataBindingUtil.inflate<MarkerTaxiBinding>(layoutInflater, R.layout.marker_taxi, null, false)

        val iconFactory = ViewUtils.getIconFactory(this, bindingTextMarkerTaxi.root)

        val markerTaxiDrawable = mMap?.addMarker(MarkerOptions()
            .position(location)
            .anchor(iconFactory.anchorU, iconFactory.anchorV))
        markerTaxi = markerTaxiDrawable
        markerTaxi?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
    }

    private fun moveToCamera(arrayLatLng: List<LatLng>) {
        // With no points collected, the camera stays where it is.
        if (arrayLatLng.isEmpty()) return
        val builder = LatLngBounds.Builder()
        for (location in arrayLatLng) {
            builder.include(location)
        }
        val view = mapFragment?.view
        val bounds = builder.build()
        MapsUtils.moveCamera(view, mMap, bounds)
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // Only the origin marker opens navigation, with mode "w"; returning true consumes every
        // marker click, so the map's default click handling never runs.
        if (marker == markerAddressOrigin) {
            openIntentNavigation(
                marker.position.latitude.toString(),
                marker.position.longitude.toString(),
                "w"
            )
        }
        return true
    }

    /**
     * *********************** Views **************************
     */

    private fun showLoading(value: Boolean, message: Int) {
        // Showing replaces the reference with a new dialog. Hiding dismisses the current one if it
        // is visible, and the let block yields null, so the field always ends as null.
        progressDialog = if (value) {
            UtilsFunction.showProgressDialog(this, this.getString(message))
        } else {
            progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                null
            }
        }
    }

    private fun openShowQr() {
        val binding = DataBindingUtil.inflate<ViewShowQrSharedServiceBinding>(
            LayoutInflater.from(this),
            R.layout.view_show_qr_shared_service,
            null,
            false)

        // bitmapQr may still be null here if no QR has been built for this ride.
        binding.imageQr = bitmapQr

        val dialog = UtilsFunction.showDialogAlert(this, binding.root, false)
        binding.btnAccept.setOnClickListener {
            dialog?.dismiss()
            // Three seconds after Accept, the in-process service is checked again, and the screen
            // closes if none is found.
            UtilsFunction.runDelayedOnUiThread(3000L) {
                getServiceInProcessByShared {
                    finishSharedService()
                }
            }
        }
    }

    private fun updateButtonChat(showChat: Boolean) {
        val chat = modelView.serviceInProcess.value?.service?.chat
        // The contact button shows only when chat is allowed and the chat has a non-empty url.
        if (showChat && !chat?.url.isNullOrEmpty()) {
            binding.buttonContact.show()

            chat?.pending_messages?.let {
                if (it > 0) {
                    binding.buttonContact.startAlphaAnimation()
                    // The sound plays only when the unread count rises above the stored count; for
                    // example, stored 2 and now 3 plays it and stores 3, while a repeated 3 stays
                    // silent.
                    if (it > modelView.tempPending) {
                        this@SharedServiceViewActivity.startSoundAlert()
                    }
                    modelView.tempPending = it
                } else {
                    binding.buttonContact.clearAnimation()
                }
            }
        } else {
            binding.buttonContact.hide()
        }
    }

    /**
     * Finish the process activity
     */
    internal fun finishSharedService() {
        // The view model callback is removed before the result is set and the activity closes.
        modelView.removeCallback()
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Back presses are swallowed, so the screen closes only through finishSharedService.
     */
    override fun onBackPressed() {}
    override fun onDestroy() {
        timerDownTimer?.cancel()
        super.onDestroy()
    }

}
