package com.fenroLix.view.main

import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fenroLix.BuildConfig
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Date
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity(), OnMapReadyCallback,
    SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason,
    OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated,
    GoogleMap.OnMarkerClickListener,
    InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {
    private lateinit var modelView: MainModelView
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mLastKnownLocation: Location? =  null
    private var mMap: GoogleMap? = null
    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    private val UPDATEINTERVALINMILLISECONDS = TimeUnit.SECONDS.toMillis(20)
    /**
     * Results for this request arrive at most every 5 s and normally every 20 s, so the 3-second
     * gap in setLocationCallback is already met between results.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = TimeUnit.SECONDS.toMillis(5)
    private var firstTimeMap = false

    private var isMyLocationSelected = false
    private var isServiceInProcess = false

    private var mRequestingLocationUpdates = false

    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest?.interval = UPDATEINTERVALINMILLISECONDS
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun initToolbar() {
        setSupportActionBar(toolbar)

        buttonCancelTaxi.setOnClickListener {
            // Does nothing unless a taxi is selected. Otherwise it clears the selection and hides
            // its panel.
            if (modelView.getTaxi()?.value != null) {
                modelView.setTaxiSelected(null)
                lyTaxiSelected.visibility = View.GONE
            }
        }

        nav_wallet.setOnClickListener {
            openWallet()
        }
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            // Keeps the newest fix and runs the same handling on every result.
            override fun onLocationResult(locationResult: LocationResult) {
                // Aqui recibo el LocationResult
                mLastKnownLocation = locationResult.lastLocation

                setLocationCallback()
            }
        }
    }

    private var isFirstTimeServiceInCourse = false
    /**
     * Starts at construction time, so during the first 3 seconds taxi updates are skipped unless
     * isFirstTimeServiceInCourse is set.
     */
    private var dateLastLocation: Date = Date()
    private fun setLocationCallback() {
        // A missing fix or one with latitude exactly 0.0 is ignored, so no marker, camera or
        // configuration update runs until a real fix arrives.
        if (mLastKnownLocation != null && mLastKnownLocation!!.latitude != 0.0) {
            if (isServiceInProcess) { // If there is a service in proccess we must update the taxi position
                val now = System.currentTimeMillis()
                val elapsedTime: Long = now - dateLastLocation.time
                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime)
                // toSeconds truncates, so 2999 ms counts as 2 and is skipped.
                // isFirstTimeServiceInCourse lets one update through at once and is cleared here,
                // so only the first call bypasses the 3-second gap.
                if (seconds >= 3 || isFirstTimeServiceInCourse) { // I must update taxi position evey 3 secs
                    isFirstTimeServiceInCourse = false
                    dateLastLocation = Date()
                    modelView.updateArrayTaxiPosition(lastNewLocation = mLastKnownLocation!!)
                    setMarkerTaxiDestination()
                }
            } else {
                if (firstTimeMap) {
                    isMyLocationSelected = true
                    moveMapFirstTime(
                        mLatitude = mLastKnownLocation!!.latitude.toString(),
                        mLongitude = mLastKnownLocation!!.longitude.toString()
                    )

                    updatePosition(
                        latitude = mLastKnownLocation?.latitude,
                        longitude = mLastKnownLocation?.longitude
                    )
                    updateUILocation(
                        latitude = mLastKnownLocation!!.latitude,
                        longitude = mLastKnownLocation!!.longitude
                    )
                    getConfiguration(
                        lat = mLastKnownLocation!!.latitude,
                        lng = mLastKnownLocation!!.longitude
                    )
                    // Updates are removed after the first usable fix, so the camera and
                    // configuration are set once and not on every later result.
                    stopLocationUpdates()

                    // getServiceInProgress runs 200 ms later on the UI thread, after the removal
                    // of updates has been requested.
                    UtilsFunction.runDelayedOnUiThread(200) {
                        getServiceInProgress()
                    }
                }
            }
        }
    }

    private fun stopLocationUpdates() {
        // Throws if createLocationCallback has not run yet, since locationCallback is still null.
        fusedLocationClient
            .removeLocationUpdates(locationCallback!!)
            .addOnCompleteListener(this) {
                mRequestingLocationUpdates = false
            }
    }

    /*** Init Markers ***/
    private fun initMarkerPosition() {
        // The observer follows the activity lifecycle, and null modes are ignored.
        this.modelView.getSelectionMode().observe(this, Observer { t ->
            t?.let {
                updateSelectorMarker(it)
            }
        })
    }

    private fun updateSelectorMarker(state: Int) {
        progressBarMain.visibility = View.GONE
        // Only codes 12, 13, 15, 17, 18 and 19 are handled. Any other value turns gestures back on
        // and hides the selection marker and the progress bar.
        when (state) {
            // Origin marker
            12 -> {
                this.mMap?.uiSettings?.setAllGesturesEnabled(true)
                val color = ContextCompat.getColor(this.baseContext, R.color.colorPrimary)
                // Assumes the marker background is a GradientDrawable. Any other drawable throws
                // ClassCastException here.
                val drawable: GradientDrawable = this.backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                textMarker.text = getString(R.string.map_marker_origin)
                textMarker.visibility = View.VISIBLE
                val mAddress = this.modelView.getAddresOriginDecode()?.value?.data
            }
            // Destination marker
            13 -> {
                this.mMap?.uiSettings?.setAllGesturesEnabled(true)
                val color = ContextCompat.getColor(this.baseContext, R.color.colorSecondary)
                val drawable: GradientDrawable = this.backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                textMarker.text = getString(R.string.map_marker_detination)
                textMarker.visibility = View.VISIBLE
                val mAddress = this.modelView.getAddresDestinationDecode()?.value?.data

                // The destination colour is applied to imageView9 only when the application id
                // contains "chile".
                if (BuildConfig.APPLICATION_ID.contains("chile")) {
                    this.imageView9.setBackgroundColor(color)
                }
            }
            // Meeting point marker
            15 -> {
                imageSelectionMarker.visibility = View.VISIBLE
                // Gestures stay off in states 15, 17, 18 and 19, so the user cannot pan the map
                // away from the address the camera is moved to.
                mMap?.uiSettings?.setAllGesturesEnabled(false)
                progressBarMain.visibility = View.GONE

                val color = ContextCompat.getColor(this.baseContext, R.color.colorPrimary)
                val drawable: GradientDrawable = backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                this.textMarker.text = this.getString(R.string.marker_meating_point)
                this.textMarker.visibility = View.VISIBLE

                this.modelView.getAddresOriginDecode().value?.data?.let {
                    moveCameraToAddress(it)
                }
            }
            // Loading: marker hidden, progress shown
            17 -> {
                mMap?.uiSettings?.setAllGesturesEnabled(false)
                imageSelectionMarker.visibility = View.GONE
                progressBarMain.visibility = View.VISIBLE
            }
            // Taxi arrived marker
            18 -> {
                imageSelectionMarker.visibility = View.VISIBLE
                mMap?.uiSettings?.setAllGesturesEnabled(false)
                progressBarMain.visibility = View.GONE
                val color = ContextCompat.getColor(this.baseContext, R.color.colorPrimary)
                val drawable: GradientDrawable = backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                this.textMarker.text = this.getString(R.string.marker_taxi_arrived)

                this.modelView.let { self ->
                    self.serviceInProcess?.value?.data?.address?.let { address ->
                        moveCameraToAddress(address)
                    }
                }
                fab_location.hide()
            }
            // Service finished marker
            19 -> {
                imageSelectionMarker.visibility = View.VISIBLE
                mMap?.uiSettings?.setAllGesturesEnabled(false)

                val color = ContextCompat.getColor(this.baseContext, R.color.colorSecondary)
                val drawable: GradientDrawable = backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                this.textMarker.text = this.getString(R.string.marker_service_fisnished)
                this.textMarker.visibility = View.GONE

                // No other state resets this listener, so after state 19 a tap still opens
                // navigation.
                imageSelectionMarker.setOnClickListener { view ->
                    this.modelView.let { self ->
                        self.serviceInProcess?.value?.data?.address?.let { address ->
                            if (address.latitude != null && address.longitude != null) {
                                // Navigation opens only when the address has both coordinates;
                                // otherwise the tap does nothing.
                                UtilsFunction.openIntentNavigation(
                                    context = this,
                                    latitudeDouble = address.latitude,
                                    longitudeDouble = address.longitude,
                                    label = "w"
                                )
                            }
                        }
                    }
                }
                this.modelView.let { self ->
                    self.serviceInProcess?.value?.data?.destination?.let { destination ->
                        moveCameraToAddress(destination)
                    }
                }
            }
            else -> {
                mMap?.uiSettings?.setAllGesturesEnabled(true)
                progressBarMain.visibility = View.GONE
                imageSelectionMarker.visibility = View.GONE
            }
        }
    }
    private fun moveMapFirstTime(mLatitude: String, mLongitude: String) {
        // Coordinates are stored as strings, for example 40.5 becomes "40.5".
        val address = Address(
            name = getString(R.string.current_location),
            latitude = mLatitude,
            longitude = mLongitude
        )
        val state = this.modelView.getSelectionMode().value
        textMarker.text = getString(R.string.current_location)
        // The camera jumps to the position without animating, and the progress indicator is
        // dismissed afterwards.
        moveCameraToAddress(address = address, animated = false)
        dismissProgress()
    }


}
