package com.fenroLix.view.main

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator

class MainActivity : AppCompatActivity(),
    OnMapReadyCallback,
    SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason,
    OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated,
    GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    private var MARKER_ORIGIN = 0
    private val MARKER_DESTINATION: Int
    private var markerAddressOrigin: Marker? = null
    private var markerAddresDestination: Marker? = null
    private var markerAddressOriginSelected: Marker? = null
    private var markerAddressDestinationSelected: Marker? = null
    private var progress: MaterialDialog? = null
    lateinit var modelView: MainModelView
    private var isServiceInProcess: Boolean = false
    private var mMap: GoogleMap? = null
    private var firstTimeMap: Boolean = false
    private var isFirstTimeServiceInCourse: Boolean = false
    private var isMyLocationSelected: Boolean = false


    /**
     * Returns null when either coordinate is null or the map is not ready.
     */
    private fun addMarkerToMapView(latitude: Double?, longitude: Double?, iconFactory: IconGenerator): Marker? {
        var markerOrigin: Marker? = null
        if (latitude != null && longitude != null) {
            markerOrigin = mMap?.addMarker(
                MarkerOptions().position(
                    LatLng(
                        latitude,
                        longitude
                    )
                ).anchor(iconFactory.anchorU, iconFactory.anchorV))
            // The anchor comes from the same icon factory, so the marker's position point matches
            // the generated bitmap.
            markerOrigin?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
        }

        return markerOrigin
    }

    /**
     * MARKER_DESTINATION selects the destination text and secondary colour. Every other mode uses
     * origin text and primary colour, but only the two known modes store the marker.
     */
    private fun addMarkerRouteAddress(latitude: Double?, longitude: Double?, mode: Int) {
        var markerOrigin: Marker? = null
        val markerView = layoutInflater.inflate(R.layout.marker_route, null)
        val background = markerView.findViewById<ImageView>(R.id.backgroundMarker3)
        val textMarket = markerView.findViewById<TextView>(R.id.text)
        val colorId: Int
        if (mode == MARKER_DESTINATION) {
            textMarket.text = modelView.serviceApplication.destinationDirection
            colorId = ContextCompat.getColor(baseContext, R.color.colorSecondary)
        } else {
            textMarket.text = modelView.serviceApplication.getOriginDirection()?.name
            colorId = ContextCompat.getColor(baseContext, R.color.colorPrimary)
        }
        (background.background as GradientDrawable).setColor(colorId)
        markerView.tag = mode
        markerView.findViewById<ConstraintLayout>(R.id.markerDirection).setOnClickListener(this::addMarkerRouteAddressClick)
        // Text, colour and click listener must be set before makeIcon renders the view into the
        // bitmap.
        val iconFactory = ViewUtils.getIconFactory(this, markerView)

        if (latitude != null && longitude != null) {
            markerOrigin = mMap?.addMarker(
                    MarkerOptions().position(
                            LatLng(
                                    latitude,
                                    longitude
                            )
                    ).anchor(iconFactory.anchorU, iconFactory.anchorV))

            markerOrigin?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
        }

        if (mode == MARKER_ORIGIN) {
            markerAddressOrigin = markerOrigin
        } else if (mode == MARKER_DESTINATION) {
            markerAddresDestination = markerOrigin
        }
    }

    private fun addMarkerAddressSelected(address: Address?, mode: Int) {
        var markerOrigin: Marker? = null
        val markerView = layoutInflater.inflate(R.layout.marker_route, null)
        val background = markerView.findViewById<ImageView>(R.id.backgroundMarker3)
        val textMarket = markerView.findViewById<TextView>(R.id.text)
        val colorId: Int

        // The label is chosen in this order: the current-location string, then "street, number"
        // when street is non-empty, then name. If name is also null, let yields null and the
        // per-mode default is used.
        textMarket.text = if (isMyLocationSelected) {
            getString(R.string.current_location)
        } else {
            address?.let {
                if (!TextUtils.isEmpty(address.street))
                    "${it.street}, ${it.number}"
                else
                    it.name
            } ?: run {
                if (mode == MARKER_DESTINATION) {
                    getString(R.string.map_marker_detination)
                } else {
                    getString(R.string.map_marker_origin)
                }
            }
        }

        if (mode == MARKER_DESTINATION) {
            colorId = ContextCompat.getColor(baseContext, R.color.colorSecondary)
        } else {
            colorId = ContextCompat.getColor(baseContext, R.color.colorPrimary)
        }
        (background.background as GradientDrawable).setColor(colorId)
        markerView.tag = mode
        markerView.findViewById<ConstraintLayout>(R.id.markerDirection).setOnClickListener(this::addMarkerAddressSelectedClick)
        val iconFactory = ViewUtils.getIconFactory(this, markerView)

        val addresslatitude = address?.latitude?.toDouble()
        val addressLongitude = address?.longitude?.toDouble()

        // A marker is added only when both coordinates parse. Otherwise the selected-marker field
        // keeps its previous marker.
        if (mode == MARKER_ORIGIN) {
            addresslatitude?.let {
                addressLongitude?.let {
                    markerOrigin = mMap?.addMarker(
                            MarkerOptions().position(
                                    LatLng(
                                            addresslatitude,
                                            addressLongitude
                                    )
                            ).anchor(iconFactory.anchorU, iconFactory.anchorV))
                    markerAddressOriginSelected = markerOrigin
                    // The origin marker is draggable only when isAvailableEndpoint reports
                    // "/shared_services" GET as unavailable. The destination marker below is
                    // always draggable.
                    markerOrigin?.isDraggable =
                            !UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)
                    markerAddressOriginSelected?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                }
            }
        } else if (mode == MARKER_DESTINATION) {
            addresslatitude?.let {
                addressLongitude?.let {
                    markerOrigin = mMap?.addMarker(
                            MarkerOptions().position(
                                    LatLng(
                                            addresslatitude,
                                            addressLongitude
                                    )
                            ).draggable(true)
                                    .anchor(iconFactory.anchorU, iconFactory.anchorV)
                    )
                    markerAddressDestinationSelected = markerOrigin
                    markerAddressDestinationSelected?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                }
            }
        }

    }


    /**
     * Both animated and immediate moves use zoom 17.
     */
    private fun moveCameraToAddress(address: Address?, animated: Boolean = true) {
        val addresslatitude = address?.latitude
        val addressLongitude = address?.longitude

        if (addresslatitude != null
            && addressLongitude != null
            && !TextUtils.isEmpty(addressLongitude)
            &&!TextUtils.isEmpty(addresslatitude)) {

            val longitude: Double = addressLongitude.toDouble()
            val latitude: Double = addresslatitude.toDouble()
            if(animated) {
                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            latitude,
                            longitude
                        ), 17f))
            } else {
                mMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            latitude,
                            longitude
                        ), 17f))
            }
        }

    }

    private fun  getStatusService(){
        // The observer is tied to this activity's lifecycle. Every status emission re-runs
        // updateServiceStatusView.
        modelView.serviceStatus.observe(this, Observer { resource ->

            var isPrepaid = resource?.data?.prepaid == true
            if (isPrepaid) {
                resource.data!!.canBePaid
            }
            updateServiceStatusView(resource)
        })
    }


    /**
     * The progress dialog shown here is dismissed by a later successful status update.
     */
    fun orderNow() {
        showProgress(R.string.waiting_searching_taxi_state)
        modelView.createNewService()
    }


    private fun showProgress(text: Int) {
        progress = UtilsFunction.showProgressDialog(this, getString(text))
    }

    /**
     * Any failure while dismissing is logged and never rethrown. A null or hidden dialog is left
     * alone.
     */
    private fun dismissProgress() {
        try {
            if (progress != null && progress!!.isShowing) {
                progress?.dismiss()
            }
        } catch (e: Throwable) {
            Log.e("MainActivity", e.message.toString())
        }
    }

    private fun updateServiceStatusView(resourceStatus: Resource<Service>?) {
        val destination = resourceStatus?.data?.destinationWaypoints?.getOrNull(0)
        // The first destination waypoint's status overrides the service's rawStatus. rawStatus is
        // used only when there are no waypoints or that waypoint has no status.
        val status = destination?.status ?: resourceStatus?.data?.rawStatus
        // This is reset on every update, including failed ones. Only status 7 sets it back to
        // true.
        isServiceInProcess = false
        // An update that is not SUCCESS, or has no data or status, changes nothing on screen.
        if (resourceStatus != null
            && resourceStatus.status == Resource.Status.SUCCESS
            && resourceStatus.data != null && status != null) {
            // The progress dialog is dismissed only while firstTimeMap is false.
            if(!firstTimeMap) {
                dismissProgress()
            }
            when (status) {
                1, 2 -> {
                    clearStack()
                    modelView.setModeSelection(15)
                    // The map is cleared so markers from earlier states do not remain.
                    mMap?.clear()
                    val originDirection = modelView.serviceApplication.getOriginDirection()
                    setToolbarTextAppoinmentPoint(originDirection?.name, View.VISIBLE)

                    // Prepaid services get the prepaid fragment, which also receives canBePaid.
                    // Others get the waiting fragment.
                    if(resourceStatus.data!!.prepaid) {
                        updatePrepaidFragment(status, resourceStatus.data!!.canBePaid)
                    } else {
                        updateWaitingFragment(status)
                    }
                }
                10, 11, 12 -> {
                    setPaddingMap(false)
                    modelView.setModeSelection(18)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data?.address?.street, View.VISIBLE)
                    updateServiceInProcessFragment(status)
                    val taxiLoc = resourceStatus?.data!!.taxi
                    // Clearing before adding the taxi marker leaves exactly one taxi marker on
                    // each update.
                    mMap?.clear()
                    taxiLoc?.let {
                        if (!TextUtils.isEmpty(it.latitude)) {
                            addMarkerTaxi(it.latitude!!.toDouble(), it.longitude!!.toDouble())
                        }
                    }
                }
                3, 6 -> {
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.VISIBLE)
                    setRouteToTaxi()
                    updateServiceInProcessFragment(status)
                }
                4, 5, 14 -> {
                    updateViewServiceInterrupted(status)
                }
                7 -> {
                    isServiceInProcess = true
                    modelView.setModeSelection(16)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.GONE)
                    // The last location is requested only while isFirstTimeServiceInCourse is
                    // true.
                    if(isFirstTimeServiceInCourse) {
                        getLastLocation()
                    }
                    updateServiceInProcessFragment(status)
                }
                8 -> {
                    mMap?.clear()
                    setPaddingMap(false)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.GONE)
                    updateServiceFinished(status, resourceStatus?.data!!.canBePaid)
                    modelView.setModeSelection(19)
                }
                9 -> {
                    // The no-taxi dialog is skipped while isRetry is true. A null value still
                    // shows it.
                    var isRetry = modelView.isRetry.value
                    if(isRetry != true) {
                        updateViewServiceRetry(resourceStatus?.data!!.showIncentivatorMessage, false)
                    }
                }

                13 -> {
                    // A prepaid service that can still be paid goes to the prepaid fragment. Any
                    // other scheduled service gets a confirmation dialog and a view reset.
                    if(resourceStatus?.data!!.prepaid
                        && resourceStatus?.data!!.canBePaid) {
                        updatePrepaidFragment(status, resourceStatus?.data!!.canBePaid)
                    } else {
                        // The fare line stays empty when there is no fare, so the dialog then
                        // shows only the schedule and the info text.
                        var message = ""
                        if(resourceStatus?.data!!.fare != null) {
                            message = "\n${getString(R.string.tarifa_schedule)}: ${modelView.getStringFare(
                                resourceStatus.data!!,
                                0F
                            )}"
                        }

                        // Date, time, the optional fare line and the info text are joined with
                        // newlines. A null schedule field prints as "null" through the string
                        // template.
                        val scheduleMessage = "${getString(R.string.main_service_schedule)} ${resourceStatus?.data!!.schedule?.date}" +
                                "\n${getString(R.string.main_service_schedule_time)}: ${resourceStatus?.data!!.schedule?.time}" +
                                "$message\n\n${getString(R.string.main_schedule_menu_info)}"
                        UtilsFunction.showDialogAlert(
                            this,
                            getString(R.string.snack_service_schedule),
                        scheduleMessage
                        )

                        // The scheduled count is refreshed and the view restarted right after the
                        // dialog is shown, not when it is closed.
                        getNumScheduled()
                        reStartView()
                    }
                }

                else -> {
                    //Nothing
                }
            }
        }
    }

    /**
     * The incentivator flag swaps both title and message. The first action restarts the view, and
     * the second runs ViewRetryAction with the notification flag.
     */
    private fun updateViewServiceRetry(showMessageIncentivator: Boolean, isRetryFromNotification: Boolean) {
        resetViewElements()
        var message = getString(R.string.alert_no_taxi_info)
        var title = getString(R.string.alert_no_taxi_title)
        if(showMessageIncentivator) {
            message = getString(R.string.alert_no_taxi_incentivator)
            title = getString(R.string.alert_no_taxi_title_incentivator)
        }
        UtilsFunction.showDialogAlert(
            this,
            title,
            message,
            true,
            getString(R.string.alert_no_taxi_action_init), getString(R.string.alert_no_taxi_action_retry),
            { reStartView() }, ViewRetryAction(isRetryFromNotification, this)
        )
    }
}
