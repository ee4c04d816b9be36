package com.fenroLix.view.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.context
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.PermissionUtil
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
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.appbar.AppBarLayout

class MainActivity : AppCompatActivity(),
    OnMapReadyCallback,
    SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason,
    OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated,
    GoogleMap.OnMarkerClickListener,
    InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    //Variables
    lateinit var modelView: MainModelView
    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null

    private lateinit var toggle: ActionBarDrawerToggle

    private var orderNowFragment: OrderNowFragment? = null
    private var bottomSheetDialogFragment: SelectionOriginDestinationFragment? = null
    private var showTapTarget = false
    private var isAddressFromSearch = false
    private var orderService = false
    private var isFirstTime: Boolean
    private var firstTimeMap: Boolean

    private var MARKER_ORIGIN: Int
    private val MARKER_DESTINATION: Int
    private val LOCATION_PERMISSIONS: Array<String>

    //NOTE: LOGIC

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the search results depend on the result code; the request code checks below still
        // run when the user cancels.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 700 && data != null && data.hasExtra("SEARCHMODEL_EXTRA")) {
                // Android T and later get the typed getParcelableExtra; older versions read the
                // untyped extra and cast it.
                val searchModel = if (UtilsFunction.isAndroidT())
                    data.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
                modelView.searchOptionsModel = searchModel as SearchAddressModel
                bottomSheetDialogFragment?.apply {
                    updateUiFromSearch()
                }
            }

            if ((requestCode == 85 || requestCode == 300) && data != null && data.hasExtra("SEARCHMODEL_EXTRA")) {
                // This is set before the bottom sheet refreshes, so the flag is already true while
                // the UI updates from the search.
                isAddressFromSearch = true
                val searchModel = if (UtilsFunction.isAndroidT())
                    data.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
                val openMapActivity = data.getBooleanExtra("SEARCHMODEL_EXTRA_IN_MAP", false)
                modelView.searchOptionsModel = searchModel as SearchAddressModel

                bottomSheetDialogFragment?.apply {
                    updateUiFromSearch()
                }

                // The map activity opens before the camera moves, so the move applies to the map
                // beneath it.
                if (openMapActivity)
                    openSearchAddressInMapActivity()

                // Mode 13 centers the camera on the destination, mode 12 on the origin
                if (searchModel.modeSelection == 13) {
                    searchModel.addresDestination?.let { moveCameraToAddress(it) }
                } else if (searchModel.modeSelection == 12) {
                    searchModel.addressOrigin?.let { moveCameraToAddress(it) }
                }
            }
        }

        when (requestCode) {
            70 -> {
                // Request 70 ignores the result code; the location is read only if every
                // permission in LOCATION_PERMISSIONS is now granted.
                firstTimeMap = true
                if (PermissionUtil.hasPermissions(this, LOCATION_PERMISSIONS))
                    getLastLocation()
            }

            65 -> updateProfile()

        }
        if (requestCode == 600) {
            // The logout runs first, but updateUser still runs afterwards.
            if (data?.getBooleanExtra("logout", false) == true)
                onLogout()

            updateUser()
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 500 && data != null) {
            if (data.getStringExtra("ACTION") == "newScheduled") {
                UtilsFunction.showDialogAlert(
                    this,
                    "",
                    getString(R.string.message_new_scheduled)
                )
                showTapTarget = true
            } else if (data.getStringExtra("ACTION") == "serviceInProgress") {
                val service = if (UtilsFunction.isAndroidT())
                    data.getParcelableExtra("SERVICE", Service::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SERVICE") as? Service


                // A service passed back in the result is wrapped in a LiveData that already holds
                // SUCCESS, so getService runs without a fetch. With no service, it is fetched with
                // getServiceInProgress.
                service?.let {
                    MutableLiveData<Resource<Service>>()
                        .apply { value = Resource.success(it) }.let(::getService)
                } ?: getServiceInProgress()
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 900) {
            // The progress indicator is shown before the fetch starts.
            showProgress(R.string.loading)
            getServiceInProgress()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun updateUser() {
        setInfoUser()
        // Old callbacks are removed before a new service query starts, so earlier results cannot
        // arrive after it.
        modelView.removeCallback()
        getServiceInProgress()
    }


    //NOTE: ORDER_NOW

    private fun updateMapToOrderNowView() {
        modelView.modeSelection = ORDER_NOW_FROM_LATLNG
        initOrderNowFragment()

        mMap?.apply {
            uiSettings.isMyLocationButtonEnabled = true
            animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(mapLatitude, mapLongitude),
                    mMap?.cameraPosition?.zoom ?: MapsUtils.CAMERA_ZOOM
                )
            )
        }

        toggleMenuIcon()
        removeMarksOfListView()
        toggle.toolbarNavigationClickListener = View.OnClickListener {
            when {
                // With the drawer indicator off, the toolbar button acts as back; otherwise it
                // opens the drawer.
                toggle.isDrawerIndicatorEnabled.not() -> onBackPressed()
                else -> findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
            }
        }


    }

    private fun initOrderNowFragment() {
        // Any fragment tagged ORDER_NOW is removed and a new one is always built, so the tap
        // target flag reaches a fresh instance.
        orderNowFragment =
            supportFragmentManager.findFragmentByTag("ORDER_NOW") as OrderNowFragment?
        orderNowFragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it).commit()
            orderNowFragment = OrderNowFragment()
        } ?: kotlin.run {
            orderNowFragment = OrderNowFragment()
        }
        orderNowFragment?.setShowTapTarget(showTapTarget)
        // The tap target is shown once; the flag is cleared as soon as it is handed over.
        showTapTarget = false
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .replace(
                com.libercab.ontime.customer.R.id.container_selector,
                orderNowFragment!!,
                "ORDER_NOW"
            )
            .commit()
    }

    override fun onButtonOrderNow() {
        isFirstTime = false
        // orderService is a one-shot flag: if the observer fires again, orderNow still runs only
        // once. Company clients order at once without the service check.
        orderService = true

        val client = FenrolixApplication.client
        if (client?.isCompany == true) {
            orderService = false
            orderNow()
        } else {
            // SUCCESS resumes the service in progress, EMPTY does nothing, and any other status
            // places the order.
            modelView.service.observe(this) { resource: Resource<Service?>? ->
                when (resource?.status) {
                    Resource.Status.SUCCESS -> getServiceInProgress()
                    Resource.Status.EMPTY -> Unit

                    else -> {
                        if (orderService) {
                            orderService = false
                            orderNow()
                        }
                    }
                }
            }
        }
    }


    override fun onCancelationClicked(cancelation: Extra?) {
        modelView.cancelingService()
        updateWaitingFragment(15)
    }

    private fun setRouteView() {
        setPaddingMap(true)

        // build() needs at least one included point, so at least one of the two addresses must
        // have coordinates.
        val latLngBuilder = LatLngBounds.Builder()
        if (!modelView.addresDestinationDecode.value?.data?.latitude.isNullOrEmpty() &&
            !modelView.addresDestinationDecode.value?.data?.longitude.isNullOrEmpty()
        ) {
            val latDestination = modelView.addresDestinationDecode.value?.data?.latitude!!.toDouble()
            val lngDestination = modelView.addresDestinationDecode.value?.data?.longitude!!.toDouble()

            addMarkerRouteAddress(latDestination, lngDestination, MARKER_DESTINATION)
            latLngBuilder.include(LatLng(latDestination, lngDestination))
        }

        if (!modelView.addresOriginDecode.value?.data?.latitude.isNullOrEmpty() &&
            !modelView.addresOriginDecode.value?.data?.longitude.isNullOrEmpty()
        ) {
            val latOrigin = modelView.addresOriginDecode.value?.data?.latitude!!.toDouble()
            val lngOrigin = modelView.addresOriginDecode.value?.data?.longitude!!.toDouble()
            addMarkerRouteAddress(latOrigin, lngOrigin, MARKER_ORIGIN)
            latLngBuilder.include(LatLng(latOrigin, lngOrigin))
        }
        modelView.modeSelection = 14
        MapsUtils.moveCamera(mapFragment?.view, mMap, latLngBuilder.build())

        // The padding only applies while the camera fits the bounds; afterwards it goes back to
        // zero.
        setPaddingMap(false)
    }


    private fun setPaddingMap(activeFragmentRoute: Boolean) {
        // Example: a selector 600 px high and an app bar 150 px high give bottom 640 and top 190.
        val mapActionBarHeight = if (activeFragmentRoute) 40 else 0
        val bottomPadding =
            if (activeFragmentRoute) findViewById<FrameLayout>(R.id.container_selector).height + mapActionBarHeight else 0
        val topPadding =
            if (activeFragmentRoute) findViewById<AppBarLayout>(R.id.appBarLayout).height + mapActionBarHeight else 0
        mMap?.setPadding(
            0, //left
            topPadding,
            0,//rigth
            bottomPadding
        )
    }

    private fun addMarkerClient(latitude: Double?, longitude: Double?) {
        // The view is inflated without a parent because it only becomes a marker icon.
        val markerView: View = layoutInflater.inflate(R.layout.marker_client, null)
        val backgroundMarker =
            markerView.findViewById<ImageView>(com.libercab.ontime.customer.R.id.backgroundMarker)
        val textMarker = markerView.findViewById<TextView>(com.libercab.ontime.customer.R.id.textMarker)
        val timeDistaces = modelView.serviceInProcess?.value?.data?.timeAndDistances?.toPassenger?.time
        val isClientOnBoard =
            modelView.serviceInProcess?.value?.data?.rawStatus == 7

        when {
            timeDistaces != null && !isClientOnBoard -> textMarker.text = timeDistaces
            isClientOnBoard -> {
                val color = ContextCompat.getColor(context, R.color.colorSecondary)
                // The marker background must be a GradientDrawable, or this cast throws.
                backgroundMarker.background
                    .let { it as GradientDrawable }
                    .setColor(color)
                textMarker.visibility = View.GONE
            }

            else -> textMarker.visibility = View.GONE
        }
        addMarkerToMapView(
            latitude,
            longitude,
            ViewUtils.getIconFactory(this, markerView)
        )
    }

    /**
     * The marker is returned so the caller can keep it and move or remove it later.
     */
    private fun addMarkerTaxi(latitude: Double?, longitude: Double?): Marker? {
        val view = layoutInflater.inflate(R.layout.marker_taxi, null)
        return addMarkerToMapView(latitude, longitude, ViewUtils.getIconFactory(this, view))
    }
}
