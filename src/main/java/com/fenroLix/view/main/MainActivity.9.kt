package com.fenroLix.view.main

import android.location.Location
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MainActivity : AppCompatActivity(), OnMapReadyCallback,
    SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener,
    CancelationReasonDialogFragment.ListenerCancelationReason,
    OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished,
    RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener,
    InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    private var mLastKnownLocation: Location? = null

    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    private val TAG_FRAGMENT_FINISHING: String
    lateinit var modelView: MainModelView

    private var isFirstTimeRetry = false

    /**
     * The first emission after isFirstTimeRetry is set redraws the retried service and clears the
     * flag. Every later emission, or any emission while the flag is false, goes back to the
     * order-now view.
     */
    internal fun getServiceToRetry() {
        modelView.retryService().observe(this, Observer {
            val isRetryService = isFirstTimeRetry
            if (isRetryService) {
                val service = it?.data
                // A missing service or missing flag counts as false, so no incentive message is
                // shown.
                val showMessage = service?.showIncentivatorMessage ?:  false
                updateViewServiceRetry(showMessage, true)
                isFirstTimeRetry = false
            } else
                initOrderNowView()
        })

    }

    internal fun initOrderNowView() {
        // Clearing the map before the nearest taxis are drawn keeps markers from the earlier
        // service off the order-now view.
        mMap?.clear()
        initOrderNowFragment()
        updateMapToOrderNowView()
        initTaxisNearest(true)
    }

    private fun setMarkerTaxiDestination() {
        // Clearing first removes the markers and polylines of the previous state, so redrawing
        // never stacks duplicates.
        mMap?.clear()
        val serviceInProgress  = modelView.getServiceInProcess()
        // Without a destination, the first destination waypoint is used instead
        val destination = serviceInProgress?.value?.data?.destination
            ?: serviceInProgress?.value?.data?.destinationWaypoints?.getOrNull(0)?.let {
                Address(it.destinationAddress, latitude = it.destinationLatitude, longitude = it.destinationLongitude)
            }

        val latitudDestination = destination?.latitude
        val longitudeDestiantion = destination?.longitude


        if (!latitudDestination.isNullOrEmpty() && !longitudeDestiantion.isNullOrEmpty())
            addMarkerClient(latitudDestination.toDouble(), longitudeDestiantion.toDouble())
        mLastKnownLocation?.let { addMarkerTaxi(it.latitude, it.longitude)}
        // Bounds are only built when both the taxi location and the destination are known. With
        // only the taxi location, the camera zooms to it at level 18 instead.
        if (mLastKnownLocation != null && !latitudDestination.isNullOrEmpty() && !longitudeDestiantion.isNullOrEmpty()) {
            val mapBound = LatLngBounds.builder()
                .include(LatLng(mLastKnownLocation!!.latitude, mLastKnownLocation!!.longitude))
                .include(LatLng(latitudDestination.toDouble(), longitudeDestiantion.toDouble())).build()

            MapsUtils.moveCamera(mapFragment?.view, mMap, mapBound)
        } else if (mLastKnownLocation != null)
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        mLastKnownLocation!!.latitude,
                        mLastKnownLocation!!.longitude
                    ), 18f
                )
            )

        if (modelView.taxiPositionsInProgress.isNotEmpty()) {

            MapsUtils.addPolyLine(mMap, mapFragment?.view, modelView.taxiPositionsInProgress)
        }
        setPaddingMap(true)
    }

    private fun setRouteToTaxi() {
        // build() needs at least one included point, so the camera move below depends on the taxi
        // or the service address having coordinates.
        val mapBound = LatLngBounds.Builder()
        modelView.setModeSelection(16)
        mMap?.clear()

        setPaddingMap(true)

        val latitudTaxi = modelView.getServiceInProcess()?.value?.data?.taxi?.latitude
        val longitudeTaxi = modelView.getServiceInProcess()?.value?.data?.taxi?.longitude

        if (!latitudTaxi.isNullOrEmpty() && !longitudeTaxi.isNullOrEmpty()) {

            val latilatLngTaxi = LatLng(latitudTaxi.toDouble(), longitudeTaxi.toDouble())
            addMarkerTaxi(latilatLngTaxi.latitude, latilatLngTaxi.longitude)
            mapBound.include(latilatLngTaxi)

            // Including the first route point keeps the start of the drawn polyline inside the
            // camera bounds.
            if (modelView.taxiPostions.isNotEmpty()) {
                val latLngTaxi = modelView.taxiPostions[0]
                mapBound.include(LatLng(latLngTaxi.latitude, latLngTaxi.longitude))
                MapsUtils.addPolyLine(mMap, mapFragment?.view, modelView.taxiPostions)

            }

        }
        val latitudServiceAdress = modelView.getServiceInProcess()?.value?.data?.address?.latitude
        val longitudeServiceAdress =
            modelView.getServiceInProcess()?.value?.data?.address?.longitude


        if (!latitudServiceAdress.isNullOrEmpty() && !longitudeServiceAdress.isNullOrEmpty()) {

            val latLngServiceAdress =
                LatLng(latitudServiceAdress.toDouble(), longitudeServiceAdress.toDouble())
            addMarkerClient(latLngServiceAdress.latitude, latLngServiceAdress.longitude)
            mapBound.include(latLngServiceAdress)

        }
        modelView.setModeSelection(14)

        MapsUtils.moveCamera(mapFragment?.view, mMap, mapBound.build())

    }

    private fun updateServiceFinished(status: Int, canBePaid: Boolean) {
        // A finished service that is already paid needs no finishing screen
        if (status == 8 &&
            modelView.getServiceInProcess()?.value?.data?.paid == true) {
            onFinishServiceButton()
            return
        }
        // An attached finishing fragment is updated in place, so repeated status changes don't
        // replace it and replay the slide-in animation.
        val serviceFinished =
            this.supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FINISHING) as ServiceFinishedFragment?
        if (serviceFinished != null && serviceFinished.isAdded) {
            serviceFinished.updateUI(status, canBePaid)
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(
                    com.libercab.ontime.customer.R.id.container_selector, ServiceFinishedFragment(),
                    TAG_FRAGMENT_FINISHING
                ).commit()
        }
    }

    private fun setToolbarTextAppoinmentPoint(addressName: String?, visibility: Int) {
        // The text is set before the fade so the view never fades in showing the previous address.
        this.findViewById<TextView>(R.id.appointmentPointText).text = addressName
        ViewUtils.setvisibilityFadeInOut(
            this.baseContext,
            this.findViewById<TextView>(R.id.appointmentPointText),
            visibility
        );
        setToolbarIconsVisivility(false, false)
        this.findViewById<View>(R.id.lyTaxiSelected).visibility = (View.GONE)
    }
}
