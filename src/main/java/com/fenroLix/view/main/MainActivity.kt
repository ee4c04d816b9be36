package com.fenroLix.view.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.daimajia.androidanimations.library.Techniques
import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.Taxi
import com.fenroLix.prefs
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.hideAnimate
import com.fenroLix.view.DisclaimerActivity
import com.fenroLix.view.adapter.MenuNavigationAdapter
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.sharedService.listorigin.ListSharedOriginsActivity
import com.fenroLix.view.taxiAcceptedService.TaxiComingFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.toptoche.searchablespinnerlibrary.SearchableListDialog
import java.util.Date

class MainActivity : AppCompatActivity(), OnMapReadyCallback, SelectionOriginDestinationFragment.OnSelectionDirectionFragment,

    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason, OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished,
    RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {


    private var toggle: ActionBarDrawerToggle? = null
    private var cancelCreditCard = false

    inner class UpdateServiceBroadCast : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Each action is tested on its own, and unknown actions are ignored.
            if (intent.action == "update_service") {
                modelView.updateNowServiceStatus()
            }

            if(intent.action == "update_num_scheduled"){
                getNumScheduled()
            }

            if(intent.action == "in_process"){
                getServiceInProgress()
            }
        }
    }

    /**
     * Location updates are requested every 100 ms, and accepted as often as every 50 ms.
     */
    private val UPDATEINTERVALINMILLISECONDS: Long = 100
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATEINTERVALINMILLISECONDS / 2
    /**
     * When isAndroidT holds, notification permission is asked for in the same request as location.
     */
    private val LOCATION_PERMISSIONS: Array<String> = if (UtilsFunction.isAndroidT())
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    else
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
    private val REQUEST_LOCATION = 12
    private val TAG_FRAGMENTSELECTADDRESSTAG = "SELECT_ADDRESS"
    private val TAG_FRAGMENTSEARCHTAXI = "SEARCHING_TAXI"
    private val TAG_FRAGMENT_FINISHING = "SERVICEFINISHED_FRAGMENT"
    private val TAG_FRAGMENTSEARCHING = "SEARCHIMNG_FRAGMENT"
    private val TAG_FRAGMENT_TAXICOMING = "COMINGTAXI_FRAGMENT"
    private val TAG_FRAGMENT_RATE = "RATE_SERVICE_FRAGMENT"
    private val TAG_FRAGMENT_INFOTAXI = "INFO_TAXi"
    private var MARKER_ORIGIN = 0
    private val MARKER_DESTINATION = 1

    private var mLocationRequest: LocationRequest? = null
    private var mRequestingLocationUpdates = true
    private var mLastKnownLocation: Location? = null
    private  var markerAddressOriginSelected: Marker? = null
    private  var markerAddressDestinationSelected: Marker? = null
    private var markerAddressOrigin: Marker? = null
    private var markerAddresDestination: Marker? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var bottomSheetDialogFragment: SelectionOriginDestinationFragment? = null
    private var locationCallback: LocationCallback? = null
    private var mapFragment: SupportMapFragment? = null
    private var firstTimeMap = true
    private var orderNowFragment: OrderNowFragment? = null
    private var comingFragment: TaxiComingFragment? = null
    private var progress: MaterialDialog? = null
    private var menuAdapter: MenuNavigationAdapter? = null
    private var markerTaxiSelected: Marker? = null
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null
    /**
     * Starts at creation time rather than null.
     */
    private var dateLastLocation: Date? = Date()
    private var permisionDenied = false
    private var dialogCreditCard: MaterialDialog? = null

    internal lateinit var modelView: MainModelView
    private var mMap: GoogleMap? = null
    private  var plusClub = false
    private var searchDialog: SearchableListDialog? = null
    private var isFirstTime = true
    private var isLocationErrorShown = false
    private var isnetworkErrorShown = false
    private var isMyLocationSelected = false
    private var isAddressFromSearch = false
    private var isServiceInProcess = false
    private var isFirstTimeRetry = true
    private var orderService = true
    private var isFirstTimeServiceInCourse = true
    private var broadCastUpdate: UpdateServiceBroadCast? = null
    private var showTapTarget = false
    private var iconMenuPiggyBank: MenuItem? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // modelView must be assigned before the init calls below, since several of them use or
        // observe it.
        modelView = ViewModelProvider(this).get(MainModelView::class.java)
        // Construct a FusedLocationProviderClient.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        initToolbar()
        setStatusBar()
        initMap()
        initNavegationDrawer()
        initMarkerPosition()
        createLocationCallback()
        createLocationRequest()
        buildLocationSettingsRequest()
        getStatusService()
        getCurrentService()
        initRateApp()

        val container = findViewById<FrameLayout>(R.id.container_selector)
        // Runs on every layout pass, so the button padding follows the bottom sheet as its content
        // changes. For example, a 400 px container gives 450 px bottom padding.
        container.viewTreeObserver.addOnGlobalLayoutListener {
            val buttonContainer = findViewById<LinearLayout>(R.id.linear_button_location)
            val heightBottomSheet =
                    findViewById<FrameLayout>(R.id.container_selector).height + 50
            buttonContainer.setPadding(0, 0, 0, heightBottomSheet)
            // Map padding is applied only while the order-now or taxi-coming fragment is visible
            // and the selection marker image is hidden. Otherwise padding is cleared.
            if ((orderNowFragment?.isVisible == true ||
                    comingFragment?.isVisible == true)) {
                setPaddingMap(!findViewById<View>(R.id.imageSelectionMarker).isShown)

            } else {
                setPaddingMap(false)

            }
        }
    }

    private fun initRateApp() {
        reviewManager = ReviewManagerFactory.create(this)
        // Asks for the review info early so it is ready when launchRateApp runs. On failure
        // reviewInfo stays null and no review is ever launched in this activity.
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewInfo = it.result
            }
        }

    }

    private fun launchRateApp() {
       // Launches only once the counter has passed 2. From a reset it takes three increments (0 to
       // 3), so the review is tried on the fourth call. If reviewInfo is null, nothing happens and
       // the counter is not incremented, so the next call tries again.
       if (prefs.incrementCountAppReview > 2) {
            reviewInfo?.let {
                val flow = reviewManager?.launchReviewFlow(this, it)
                flow?.addOnCompleteListener {
                    // Restart the count once the review flow has run
                    prefs.incrementCountAppReview = 0
                }
            }
        } else {
            prefs.incrementCountAppReview = prefs.incrementCountAppReview + 1
        }


    }


    private fun checkAddCreditCard() {
        if (UtilsFunction.isAvailableEndpoint("/payments/available_for_agrupation", Method.GET)) {
            modelView.addCreditCard().observe(this, {
                if (it != null) {
                    // A required card always shows the dialog. An optional card with no token
                    // shows it unless the user chose not to see it again. Every other case,
                    // including a null result, goes straight to ordering.
                    if (it.requireCreditCard) {
                       showDialogAddCreditCard(it)
                    } else if (!it.requireCreditCard && !it.tokenAvailable) {
                        if(!prefs.notShowAgainAddCreditCard){
                            showDialogAddCreditCard(it)
                        }else{
                            showOrderNow()
                        }
                    } else {
                        showOrderNow()
                    }

                } else {
                    showOrderNow()
                }

            })
        }else{
            // When the endpoint is unavailable, the card check is skipped entirely.
            showOrderNow()
        }
    }

    private fun showDialogAddCreditCard(payment: Payment) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_credit_card, null, false)
        dialogCreditCard = UtilsFunction.showDialogAlert(this,dialogView,false)
        val btnSkip = dialogView.findViewById<Button>(R.id.btn_skip)
        val  btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnNoShow = dialogView.findViewById<CheckBox>(R.id.btn_not_again)
        val btnAdd = dialogView.findViewById<Button>(R.id.btn_accept)


        // For a required card only Add and Cancel remain, so the dialog cannot be skipped or
        // muted.
        if (payment.requireCreditCard) {
            UtilsFunction.hide(btnNoShow)
            UtilsFunction.hide(btnSkip)
            UtilsFunction.show(btnCancel)
        }

        // The preference is written on every toggle, before and regardless of which button closes
        // the dialog.
        btnNoShow.setOnCheckedChangeListener { _, bool ->
            prefs.notShowAgainAddCreditCard = bool
        }

        btnCancel.setOnClickListener {
            dialogCreditCard?.dismiss()
            // Set before onBackPressed so the flag is already true while back handling runs.
            cancelCreditCard = true
            onBackPressed()
        }
        btnSkip.setOnClickListener {
            dialogCreditCard?.dismiss()
            showOrderNow()
        }
        btnAdd.setOnClickListener {
            dialogCreditCard?.dismiss()
            launchPaymentWebView(payment)
        }

    }

    private fun launchPaymentWebView(selectedPayment: Payment) {
        val intent = Intent(this, DisclaimerActivity::class.java)
        intent.putExtra("title", selectedPayment.name)
        intent.putExtra("url_conditions", selectedPayment.url)
        intent.putExtra("needs_token", true)
        // Request code 800 lets the result handler recognise the return from the payment page.
        startActivityForResult(intent, 800)
    }

    private fun getCurrentService() {
        modelView.isRetryService.observe(this, {
            if (it == true) {
              getServiceToRetry()
            }
        })

    }

    /**
     * Always returns true, which consumes the click. The map's default camera move and info window
     * are suppressed for every marker, so taxi markers open their info window by hand.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // Checked in order: address markers, then selected address markers, then taxi markers.
        // Markers matching none are ignored.
        if (markerAddresDestination == marker || marker == markerAddressOrigin) {
            setViewEditAddress(marker)
            return true
        }

        if(markerAddressOriginSelected == marker || markerAddressDestinationSelected == marker){
            onEditAddressMarkerSelected(marker)
            return true
        }

        if(marker.tag is Taxi) {
            modelView.taxiSelected = marker.tag as Taxi
            marker.showInfoWindow()
            showInfoTaxi()
            // Kept so a later map click can reopen this info window.
            markerTaxiSelected = marker
        }

        return true
    }

    private fun onEditAddressMarkerSelected(marker : Marker){
        // Selection modes: 12 = origin, 13 = destination
        modelView.modeSelectionSearch = if(marker == markerAddressOriginSelected) 12 else 13
        if(UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)) {
            // Only mode 12 with the shared-services endpoint available opens the shared origin
            // list (request code 85). Every other case opens the address search.
            when(modelView.searchOptionsModel.modeSelection){
                12 ->{
                    val mBundle = Bundle()
                    mBundle.putParcelable("SEARCHMODEL_EXTRA", modelView.searchOptionsModel)
                    val intent = Intent(this, ListSharedOriginsActivity::class.java)
                    intent.putExtras(mBundle)
                    startActivityForResult(intent,85)
                    overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                }
                else ->{
                    openSearchAddressActivity()
                }
            }
        }else{
            openSearchAddressActivity()
        }
    }



    override fun onMapClick(latLng: LatLng) {
        // A map click closes open info windows, so the selected taxi's window is shown again.
        markerTaxiSelected?.showInfoWindow()
        hideAnimate(findViewById<LinearLayout>(R.id.linear_map_type), Techniques.FadeOutDown)

    }

    private fun showInfoTaxi() {
        if (modelView.isTaxiSelectionAvailable) {
            // Removes any earlier taxi info fragment before adding a new one, so the container
            // never holds two with the same tag. Both transactions are queued in order.
            if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_INFOTAXI) != null) {
                supportFragmentManager.beginTransaction().remove(supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_INFOTAXI)!!).commit()
            }

            val taxiFragment = InfoTaxiFragment()

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .add(R.id.container_selector, taxiFragment, TAG_FRAGMENT_INFOTAXI)
                .commit()

        }
    }

    private fun setViewEditAddress(marker: Marker) {
        // Any marker other than the destination marker is treated as the origin.
        val mode = if (markerAddresDestination == marker) 13 else 12
        supportFragmentManager.popBackStack()
        initSelecctionAddressFragment()
        modelView.editSelection()
        modelView.modeSelection = mode
        // Removes every marker and shape from the map, not just the address markers, before
        // editing starts again.
        mMap?.clear()
        setToolbarIconsVisivility(true, false)

    }


}
