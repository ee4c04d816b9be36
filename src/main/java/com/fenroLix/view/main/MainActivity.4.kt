package com.fenroLix.view.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.sharedService.createSharedService.SharedServiceViewActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.squareup.picasso.Picasso
import com.toptoche.searchablespinnerlibrary.SearchableListDialog
import de.hdodenhof.circleimageview.CircleImageView

class MainActivity : AppCompatActivity(), OnMapReadyCallback, SelectionOriginDestinationFragment.OnSelectionDirectionFragment, OrderNowFragment.OnOrderNowFragmentListener
    , CancelationReasonDialogFragment.ListenerCancelationReason, OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {


    private val TAG_FRAGMENTSELECTADDRESSTAG = ""
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var searchDialog: SearchableListDialog? = null

    internal lateinit var modelView: MainModelView

    /* fragments */
    private var bottomSheetDialogFragment: SelectionOriginDestinationFragment? = null

    private var mLocationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null
    private var mMap: GoogleMap? = null

    private var isnetworkErrorShown = false
    private var firstTimeMap: Boolean = false
    private var isMyLocationSelected = false
    private var isFirstTime: Boolean = false
    private var isServiceInProcess: Boolean = false

    private fun updateProfile() {
        val imageProfile = findViewById<CircleImageView>(R.id.user_imagen)
        val userName = findViewById<TextView>(R.id.user_name)

        // Company clients with a logo show the logo. Everyone else gets the avatar, or the
        // placeholder when it is empty. A failed load also falls back to the placeholder.
        if (FenrolixApplication.client?.isCompany == true && !TextUtils.isEmpty(FenrolixApplication.client?.logo)) {
            Picasso.get().load(FenrolixApplication.client?.logo).error(R.drawable.ic_placeholder_profile).into(imageProfile)
            userName.text = FenrolixApplication.client?.name
        } else {
            if (!TextUtils.isEmpty(FenrolixApplication.client?.avatar)) {
                Picasso.get().load(FenrolixApplication.client?.avatar).error(R.drawable.ic_placeholder_profile).into(imageProfile)
            } else {
                Picasso.get().load(R.drawable.ic_placeholder_profile).into(imageProfile)
            }
            userName.text = FenrolixApplication.client?.name
        }
    }

    private fun getServiceInProgress() {
        reStartView()
        // The endpoints available decide the path. Shared services are checked first. Otherwise
        // company clients get a list of services in process and other clients a single one.
        if (UtilsFunction.isAvailableEndpoint("/shared_services/in_process", Method.GET)) {
            getServiceInProcessByShared {
                modelView.sharedServiceInProcess.observe(this) { response ->
                    dismissProgress()
                    if (response.status == Resource.Status.SUCCESS && response.data != null) {
                        if (response.data.sharedServiceRequest != null) {
                            val sharedServiceViewBundle = Bundle()
                            sharedServiceViewBundle.putParcelable(
                                "extra_shared_service",
                                response.data
                            )
                            val intent = Intent(this, SharedServiceViewActivity::class.java)
                            intent.putExtras(sharedServiceViewBundle)
                            // Request code 900 identifies the result coming back from
                            // SharedServiceViewActivity.
                            startActivityForResult(intent, 900)
                            overridePendingTransition(
                                R.anim.fragment_fade_enter,
                                R.anim.fragment_fade_exit
                            )
                        } else {
                            // Only on the first run is the user sent on to a shared-service
                            // request. When that endpoint is unavailable, the schedule opens with
                            // the drawer.
                            if (isFirstTime) {
                                if (UtilsFunction.isAvailableEndpoint(
                                        "/shared_service/{id}/request",
                                        Method.POST
                                    )
                                ) {
                                    onDirectionClick(12)
                                } else {
                                    showSchedule()
                                    findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                                }
                            }
                        }

                    } else {
                        if (isFirstTime) {
                            if (UtilsFunction.isAvailableEndpoint(
                                    "/shared_service/{id}/request",
                                    Method.POST
                                )
                            ) {
                                onDirectionClick(12)
                            } else {
                                showSchedule()
                                findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
                            }
                        }
                    }
                }
            }
        } else {
            if (FenrolixApplication.client?.isCompany == true) {
                getService(null)
                if (UtilsFunction.isAvailableEndpoint("/services/in_process_list", Method.GET)) {
                    modelView.getServiceInProcessList()?.observe(this) {
                        when {
                            // A non-empty list opens the chooser. An empty or failed list goes to
                            // the error handler, which shows nothing for 204 or for errors without
                            // a message.
                            it?.status == Resource.Status.SUCCESS && it.data != null && it.data.isNotEmpty() -> {
                                showDialogNewService(it.data)
                            }
                            else -> {
                                showErrorDialogReStartView(it)
                            }
                        }
                    }
                }
            } else {
                if (UtilsFunction.isAvailableEndpoint("/services/in_process", Method.GET)) {
                    getService(modelView.service)
                }
            }
        }
    }


    private fun getServiceInProcessByShared(callBack: () -> Unit) {
        modelView.service.observe(this) { response ->
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                dismissProgress()
                // The already loaded service is wrapped in a fresh LiveData so getService can
                // render it without another request.
                val service = MutableLiveData<Resource<Service>>()
                service.value = Resource.success(response.data)

                // A first origin or destination waypoint with status 8 sends the flow to the
                // shared-service lookup through callBack instead of showing this service. A null
                // or empty waypoint list counts as false.
                val isTheSharedServiceOriginWaypointsWithoutStop: Boolean = response.data.originWaypoints?.getOrNull(0)?.status == 8
                val isTheSharedServiceDestinationWaypointsWithoutStop: Boolean = response.data.destinationWaypoints?.getOrNull(0)?.status == 8

                if (isTheSharedServiceOriginWaypointsWithoutStop || isTheSharedServiceDestinationWaypointsWithoutStop) {
                    callBack()
                } else {
                    getService(service)
                }
            } else {
                // A failed result or one with null data also falls through to the shared-service
                // lookup.
                callBack()
            }
        }
    }


    private fun showDialogNewService(services: List<Service>) {
        val data = MutableLiveData<Resource<Service>>()

        searchDialog = UtilsFunction.showSearchableDialog(
                this,
                services.toItemsSearchable(),
                R.string.main_service_company_in_process,
                object : UtilsFunction.Companion.OnItemClickSearchable {
                    override fun success(position: Int) {
                        // A position outside the list leaves data unset, so nothing is emitted.
                        services.getOrNull(position)?.let { service -> data.value = Resource.success(service) }
                        searchDialog = null
                    }

                    override fun primaryButton() {
                    }

                    override fun close() {
                        searchDialog = null
                    }
                }
        )
        // isFirstTime is cleared as soon as the chooser opens, so later in-process checks skip the
        // first-run navigation in getServiceInProgress.
        isFirstTime = false
    }

    private fun List<Service>.toItemsSearchable(): List<String> {
        val items = ArrayList<String>()
        forEach { service ->
            if (service.destination?.street != null) {
                // Items keep the order of services, so the index passed to success maps back to
                // the same service. A null street uses the without-destination text.
                items.add(getString(R.string.service_destination) + ": " + "${service.destination?.street}")
            } else {
                items.add(getString(R.string.service_destination) + ": " + getString(R.string.without_destine))
            }
        }
        return items
    }

    internal fun getService(service: LiveData<Resource<Service>>?) {
        modelView.serviceInProgress(service)?.observe(this) { response ->
            when {
                response?.status == Resource.Status.SUCCESS -> {
                    updateServiceStatusView(response)
                }
                else -> {
                    showErrorDialogReStartView(response)
                }
            }
        }
    }

    private fun showErrorDialogReStartView(response: Resource<*>?) {
        // Progress stays up while firstTimeMap is set, the same state in which getLastLocation
        // shows the waiting-location progress.
        if (!firstTimeMap) {
            dismissProgress()
        }
        // A 401 or 422 error that carries a message shows its own alert and returns, skipping the
        // generic dialog below. Without a message it falls through to the generic branch.
        if (response?.status == Resource.Status.ERROR && (response?.error?.code == 401 || response?.error?.code == 422)) {
            response?.error?.message?.let { message ->
                UtilsFunction.showDialogAlert(this, "", message)
                return
            }
        }
        // A 204 shows no dialog, and an error without a message stays silent. A 500 replaces the
        // server text with the network error string.
        if (response?.status == Resource.Status.ERROR && response.error?.code != 204) {
            var message = response.error?.message
            if (message != null) {
                if (response.error?.code == 500) {
                    message = getString(R.string.error_dialog_networK)
                }
                // This flag keeps repeated failures from stacking alerts. Only the dialog's
                // callback clears it.
                if (!isnetworkErrorShown) {
                    isnetworkErrorShown = true
                    UtilsFunction.showDialogAlert(this, "", message, false) {
                        isnetworkErrorShown = false
                    }
                }
            }
        }
    }

    override fun onStop() {
        // Only company clients open the in-process chooser. This cleanup runs only for them and
        // only while that dialog is attached.
        if ((FenrolixApplication.client?.isCompany == true) && (searchDialog?.isAdded == true)) {
            modelView.removeCallback()
            searchDialog?.dismiss()
        }
        super.onStop()
    }

    private fun initSelecctionAddressFragment() {
        modelView.idLocation = ""
        UtilsFunction.show(findViewById<View>(R.id.imageSelectionMarker))
        bottomSheetDialogFragment = SelectionOriginDestinationFragment()
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .replace(com.libercab.ontime.customer.R.id.container_selector, bottomSheetDialogFragment!!, TAG_FRAGMENTSELECTADDRESSTAG)
                .commitAllowingStateLoss()
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // The waiting-location progress shows only on the first map load and only when no service
        // is in process.
        if (firstTimeMap && !isServiceInProcess) {
            showProgress(R.string.waiting_location)
        }
        // mLocationRequest and locationCallback must be set, and the calling thread must have a
        // Looper, before this runs. Otherwise the non-null assertions throw.
        fusedLocationClient.requestLocationUpdates(mLocationRequest!!, locationCallback!!, Looper.myLooper()!!)
    }

    private fun updatePosition(latitude: Double?, longitude: Double?) {
        val isSharedServiceEndpoint = UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)
        // When the shared-services endpoint exists, the search position and locations update only
        // in selection mode 13. Otherwise they update on every call.
        if (isSharedServiceEndpoint) {
            if (modelView.selectionMode.value == 13) {
                modelView.searchOptionsModel.apply { position = Position(latitude, longitude) }
                modelView.updateLocations(Position(latitude, longitude))
            }
        } else {
            modelView.searchOptionsModel.apply { position = Position(latitude, longitude) }
            modelView.updateLocations(Position(latitude, longitude))
        }
    }

    override fun onUpdateMarkers(address: Address) {
        // Clearing the map removes every marker, so the nearest taxis are redrawn right after.
        mMap?.clear()
        initTaxisNearest(false)
        when (modelView.selectionMode.value) {
            12 -> {
                findViewById<TextView>(R.id.textMarker).text = getString(if (!isMyLocationSelected) R.string.map_marker_origin else R.string.current_location)
            }
            13 -> {
                findViewById<TextView>(R.id.textMarker).text = getString(if (!isMyLocationSelected) R.string.map_marker_detination else R.string.current_location)
            }
        }
        // The current-location label lasts for one marker update. Resetting the flag makes the
        // next update show the normal origin or destination text.
        isMyLocationSelected = false
    }

}
