package com.fenroLix.view.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.daimajia.androidanimations.library.Techniques
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction.Companion.isAvailableEndpoint
import com.fenroLix.utils.UtilsFunction.Companion.setPaddingCompass
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.hideAnimate
import com.fenroLix.utils.showAnimate
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.searchAddress.SelectionAddressActivity
import com.fenroLix.view.searchAddressInMap.SelectionAddressInMapActivity
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.sharedService.listorigin.ListSharedOriginsActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

class MainActivity : AppCompatActivity(),
        OnMapReadyCallback,
        SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
        OrderNowFragment.OnOrderNowFragmentListener,
        CancelationReasonDialogFragment.ListenerCancelationReason,
        OnViewHasChanged,
        ServiceFinishedFragment.OnServiceIsFinished,
        RateServiceFragment.OnServiceRated,
        GoogleMap.OnMarkerClickListener,
        InfoTaxiFragment.OnTaxiInfoListener,
        GoogleMap.OnMapClickListener {
    lateinit var modelView: MainModelView;
    private var mapFragment: SupportMapFragment? = null
    private var mMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mLastKnownLocation: Location? = null
    private var permisionDenied: Boolean = false
    private var firstTimeMap: Boolean = false
    private var isFirstTime: Boolean = false
    private var isAddressFromSearch: Boolean = false
    private var isMyLocationSelected: Boolean = false
    private var markerAddressOriginSelected: Marker? = null
    private var markerAddressDestinationSelected: Marker? = null
    private var MARKER_ORIGIN: Int = 0


    override fun onMapReady(googleMap: GoogleMap) {
        // Compass padding is adjusted against the app bar only when the map fragment is held.
        mapFragment?.let {
            val view = mapFragment?.view
            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
            setPaddingCompass(view, appBarLayout)
        }


        mMap = googleMap
        mMap?.setOnMapClickListener(this)
        mMap?.setOnMarkerClickListener(this)
        mMap?.uiSettings?.isMyLocationButtonEnabled = false
        mMap?.uiSettings?.isMapToolbarEnabled = false
        mMap?.uiSettings?.isZoomControlsEnabled = false
        // Copied to a local val so the null check holds inside run even if the field changes.
        val lastLocation = mLastKnownLocation
        mMap?.run {
            // The map type is restored from prefs; the two map-type buttons below write it back.
            mapType = if (prefs.isMapSatellite)
                GoogleMap.MAP_TYPE_SATELLITE
            else
                GoogleMap.MAP_TYPE_NORMAL
        }
        lastLocation?.run {
            updateUILocation(latitude, longitude)
        }

        // Runs after every camera settle, including programmatic moves. The position is only
        // pushed while picking an origin (12) or a destination (13), and never while firstTimeMap
        // is set.
        mMap?.setOnCameraIdleListener {
            // ACA SE ACTUALIZAN LAS POSICIONES CON LOS CHANGE DE GOOGLE MAPS
            // 12: origin selection, 13: destination selection
            if (!firstTimeMap && (modelView.selectionMode.value == 12
                            || modelView.selectionMode.value == 13)) {
                val lat = mMap?.cameraPosition?.target?.latitude
                val lng = mMap?.cameraPosition?.target?.longitude

                if (!isAddressFromSearch) {
                    val markerFocus = findViewById<View?>(R.id.imageSelectionMarker)
                    if (markerFocus != null && !markerFocus.isShown) {
                        findViewById<View>(R.id.imageSelectionMarker)?.show()
                    }
                    updatePosition(lat, lng)
                } else {
                    isAddressFromSearch = false
                }
            }
            // firstTimeMap stays set until a location is known, location services are off, or
            // permission was denied, so no idle event before then changes the selection.
            if (mLastKnownLocation != null || !PermissionUtil.isLocationEnabled(baseContext) || permisionDenied) {
                firstTimeMap = false
            }
        }
        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {
                // The dragged marker decides the mode, so updatePosition below writes to the
                // origin (12) or the destination (13). Dragging any other marker keeps the current
                // mode.
                if (marker == markerAddressOriginSelected) {
                    modelView.setModeSelection(12)
                } else if (marker == markerAddressDestinationSelected) {
                    modelView.setModeSelection(13)
                }
                updatePosition(marker.position.latitude, marker.position.longitude)
            }
        })
        val fabLocation = findViewById<FloatingActionButton>(R.id.fab_location)
        fabLocation?.setOnClickListener { v ->
            isMyLocationSelected = true
            // Both fine and coarse permissions must be granted. Otherwise the camera falls back to
            // the cached mLastKnownLocation, and nothing moves when none exists.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                    // The last location may be unavailable
                    if (location != null) {
                        mLastKnownLocation = location
                        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 17f))
                    }
                }
            } else {
                val lat = mLastKnownLocation?.latitude
                val lng = mLastKnownLocation?.longitude
                if (lat != null && lng != null) {
                    mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17f))
                }
            }
        }
        val fabMapType = findViewById<FloatingActionButton>(R.id.btn_change_map_type)
        fabMapType?.setOnClickListener { view ->
            val linear = findViewById<LinearLayout>(R.id.linear_map_type)
            showAnimate(linear, Techniques.FadeInUp)
        }
        findViewById<CardView>(R.id.btn_type_map_normal).setOnClickListener { view ->
            val linear = findViewById<LinearLayout>(R.id.linear_map_type)
            hideAnimate(linear, Techniques.FadeOutDown)
            mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            prefs.isMapSatellite = false
        }
        findViewById<CardView>(R.id.btn_type_map_satellite).setOnClickListener { view ->
            val linear = findViewById<LinearLayout>(R.id.linear_map_type)
            hideAnimate(linear, Techniques.FadeOutDown)
            mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            prefs.isMapSatellite = true
        }
    }

    override fun onDirectionClick(typeDirecctionSelected: Int) {
        // The shared origins list opens only for origin selection (12) and only when the endpoint
        // is available; everything else goes to the address search. Both paths use request code
        // 85, so the result cannot be told apart by code.
        if (isAvailableEndpoint("/shared_services", Method.GET) && typeDirecctionSelected == 12) {
            isMyLocationSelected = false
            isFirstTime = false
            val bundle = Bundle()
            bundle.putParcelable("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
            val intent = Intent(this, ListSharedOriginsActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 85)
            overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
        } else {
            openSearchAddressActivity()
        }
    }

    private fun openSearchAddressActivity() {
        val intent = Intent(this, SelectionAddressActivity::class.java)
        intent.putExtra("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
        startActivityForResult(intent, 85)
    }

    private fun openSearchAddressInMapActivity() {
        val intent = Intent(this, SelectionAddressInMapActivity::class.java)
        intent.putExtra("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
        // Request code 700 keeps map-picked addresses apart from the 85 search results.
        startActivityForResult(intent, 700)
    }

    override fun onConfirmAddress() {
        showOrderNow()
    }

    private fun showOrderNow() {
        // The direction is confirmed in the model before the order view is built from it.
        modelView.confirmServiceDirecction()
        initOrderNowView()
    }

    private fun initTaxisNearest(orderNow: Boolean) {
        if (isAvailableEndpoint("/taxis/nearest", Method.GET)) {
            modelView.getNearest(orderNow).observe(this, Observer { nearestTaxiResource ->
                nearestTaxiResource?.run {
                    if (status === Resource.Status.SUCCESS) {
                        val nearestTaxi = nearestTaxiResource.data?.nearestTaxi
                        nearestTaxiResource.data?.run {
                            nearestTaxi?.run {
                                if (!isEmpty()) {
                                    forEach { taxi ->
                                        val taxiMarker = addMarkerTaxi(taxi.latitude?.toDouble(), taxi.longitude?.toDouble())
                                        // The time is shown as title only when the flag is true; a
                                        // null configuration counts as off.
                                        if (FenrolixApplication.configurationApp?.showDistanceToNearTaxisForCustomer == true) {
                                            taxiMarker?.title = taxi.time
                                        }
                                        // The tag keeps the whole taxi object on the marker for
                                        // the marker click listener.
                                        taxiMarker?.tag = taxi
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun updateMapToOrderNowView() {
        setToolbarIconsVisivility(true, true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Leaving order now clears everything and reopens the picker that matches endpoint
        // availability.
        toolbar.setNavigationOnClickListener { v: View? -> // Handle navigation icon presson
            clearAll()
            if (isAvailableEndpoint("/shared_services", Method.GET)) {
                openSharedOriginList()
            } else {
                openSearchAddressActivity()
            }
        }
        // A decoded destination draws the route; without one, only the origin marker is placed, in
        // order now mode (14).
        if (modelView.addresDestinationDecode?.value?.data != null) {
            setRouteView()
        } else {
            // TextUtils.isEmpty treats null as empty, so the !! below are reached only when value,
            // data and both coordinates are present.
            if (!TextUtils.isEmpty(modelView.addresOriginDecode?.value?.data?.latitude) && !TextUtils.isEmpty(modelView.addresOriginDecode?.value?.data?.longitude)) {
                // 14: order now mode
                modelView.setModeSelection(14)
                addMarkerRouteAddress(
                        modelView.addresOriginDecode?.value!!.data!!.latitude?.toDouble(),
                        modelView.addresOriginDecode?.value!!.data!!.longitude?.toDouble(), MARKER_ORIGIN)
            }
        }
    }
}
