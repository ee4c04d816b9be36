/*
 * Runs the customer's main map screen: it finds the user's position, lets them set origin and
 * destination on the map, places an order and follows that service through its statuses by showing
 * one fragment at a time in container_selector. The first fix from the FusedLocationProviderClient
 * callback centres the map, loads configuration and, 200 ms later, asks for the service in
 * progress. MainModelView LiveData feeds updateServiceStatusView, which turns each numeric status
 * into a selection mode, toolbar text, markers and a fragment, and selectionMode in turn restyles
 * the centre marker. Broadcasts received between onResume and onPause refresh the service or the
 * scheduled count.
 */
package com.fenroLix.view.main

import android.Manifest
import com.fenroLix.utils.UtilsFunction.Companion.getCountry
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.openBrowser
import com.fenroLix.utils.UtilsFunction.Companion.openIntentNavigation
import com.fenroLix.utils.UtilsFunction.Companion.showSearchableDialog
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
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.fenroLix.BuildConfig
import com.fenroLix.datamodel.Address
import com.google.android.gms.location.LocationResult
import kotlinx.android.synthetic.main.activity_main.*
import java.util.concurrent.TimeUnit
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.FenrolixApplication
import com.fenroLix.datamodel.MenuNavigation
import com.fenroLix.datamodel.Resource
import com.fenroLix.view.ViewQrActivity
import com.fenroLix.view.profile.ProfileActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import android.annotation.SuppressLint
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenroLix.datamodel.Position
import com.fenroLix.datamodel.Service
import com.fenroLix.view.sharedService.createSharedService.SharedServiceViewActivity
import android.content.pm.PackageManager
import android.graphics.Color
import android.provider.Settings
import android.view.Menu
import android.widget.ImageButton
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.AboutActivity
import com.fenroLix.view.club.ClubActivity
import com.fenroLix.view.login.LoginActivity
import com.fenroLix.view.messages.MessagesActivity
import com.fenroLix.view.myfavorites.FavoritesActivity
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity
import com.fenroLix.view.report.TicketsActivity
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity
import com.fenroLix.view.wallet.WalletActivity
import com.fenroLix.view.wallet.WalletPlusActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import androidx.cardview.widget.CardView
import com.fenroLix.utils.UtilsFunction.Companion.isAvailableEndpoint
import com.fenroLix.utils.UtilsFunction.Companion.setPaddingCompass
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.showAnimate
import com.fenroLix.view.searchAddress.SelectionAddressActivity
import com.fenroLix.view.searchAddressInMap.SelectionAddressInMapActivity
import com.google.android.material.appbar.AppBarLayout
import android.app.Activity
import android.os.Parcelable
import android.widget.ImageView
import com.fenroLix.context
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.SearchAddressModel
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.ui.IconGenerator
import android.content.IntentFilter
import com.fenroLix.view.prepaid.PrePaidFragment
import com.fenroLix.view.serviceWaitingTaxi.SearchingTaxiFragment

/**
 * Acts as the listener for the map (ready, map click, marker click) and for each callback
 * interface in this list, so every override below is where that component hands control back to
 * this screen; the fragments it shows are created here and placed in container_selector.
 */
class MainActivity : AppCompatActivity(), OnMapReadyCallback, SelectionOriginDestinationFragment.OnSelectionDirectionFragment,

    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason, OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished,
    RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    /**
     * Created in initNavegationDrawer; setToolbarIconsVisivility flips its drawer indicator, so
     * that method must not run before onCreate has reached initNavegationDrawer.
     */
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * Set when the user backs out of the add-card dialog for a payment that requires a card; the
     * onBackPressed call made right after reads it to show AgrupationListDialogFragment, and
     * onBackPressed clears it before doing so.
     */
    private var cancelCreditCard = false

    /**
     * Registered in onResume and unregistered in onPause, so these refreshes only reach the
     * activity while it is in the foreground. Being inner lets it call the activity's private
     * methods and modelView directly.
     */
    inner class UpdateServiceBroadCast : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // The three checks are independent ifs on distinct action strings, so each intent
            // triggers at most one refresh and any other action is ignored.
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
     * Interval for location updates: 100 ms requested, with the fastest interval derived as 100 /
     * 2 = 50 ms; both go into the high-accuracy request built by createLocationRequest.
     */
    private val UPDATEINTERVALINMILLISECONDS: Long = 100
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATEINTERVALINMILLISECONDS / 2
    /**
     * What gets requested: on the isAndroidT branch the request also asks for POST_NOTIFICATIONS.
     * Only LOCATION_ONLY_PERMISSIONS is checked afterwards (onStart, onRequestPermissionsResult,
     * request 70), so a declined notification permission does not by itself trigger another
     * request or block location.
     */
    private val LOCATION_PERMISSIONS: Array<String> = if (UtilsFunction.isAndroidT)
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
    else
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION)
    private val LOCATION_ONLY_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private val REQUEST_LOCATION = 12
    private val TAG_FRAGMENTSELECTADDRESSTAG = "SELECT_ADDRESS"
    private val TAG_FRAGMENTSEARCHTAXI = "SEARCHING_TAXI"
    private val TAG_FRAGMENT_FINISHING = "SERVICEFINISHED_FRAGMENT"
    /**
     * PrePaidFragment and SearchingTaxiFragment are both stored under this tag; the as? lookups in
     * updatePrepaidFragment and updateWaitingFragment treat the other kind as not found, so it
     * gets replaced.
     */
    private val TAG_FRAGMENTSEARCHING = "SEARCHIMNG_FRAGMENT"
    private val TAG_FRAGMENT_TAXICOMING = "COMINGTAXI_FRAGMENT"
    private val TAG_FRAGMENT_RATE = "RATE_SERVICE_FRAGMENT"
    /**
     * Tag of the InfoTaxiFragment overlay; showInfoTaxi and onTaxiSelected remove it by this tag.
     */
    private val TAG_FRAGMENT_INFOTAXI = "INFO_TAXi"
    /**
     * Route-marker kinds stored as the marker view's tag: addMarkerRouteAddressClick treats a tag
     * equal to MARKER_ORIGIN (0) as origin and anything else, such as MARKER_DESTINATION (1), as
     * destination.
     */
    private var MARKER_ORIGIN = 0
    private val MARKER_DESTINATION = 1

    /**
     * Built once by createLocationRequest in onCreate; getLastLocation dereferences it with !!, so
     * it must exist before onStart.
     */
    private var mLocationRequest: LocationRequest? = null
    /**
     * True until stopLocationUpdates completes; onStart restarts updates only while this is true
     * or a service is being tracked, so after the first fix updates resume only through status 7,
     * a permission grant or a return from location settings.
     */
    private var mRequestingLocationUpdates = true
    /**
     * Latest fix, written by the location callback and by the location button; it stays null until
     * the first fix, and the map paths check it before use.
     */
    private var mLastKnownLocation: Location? = null
    /**
     * Selection markers placed by addMarkerAddressSelected; they can be dragged, and a tap on them
     * reopens address search through onEditAddressMarkerSelected.
     */
    private  var markerAddressOriginSelected: Marker? = null
    private  var markerAddressDestinationSelected: Marker? = null
    /**
     * Route markers placed by addMarkerRouteAddress in the order-now view; a tap on them returns
     * to address selection through setViewEditAddress. onMarkerClick tells the two pairs apart by
     * identity.
     */
    private var markerAddressOrigin: Marker? = null
    private var markerAddresDestination: Marker? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * The current address-selection fragment; initSelecctionAddressFragment replaces it each time,
     * and onActivityResult asks it to redraw after a search.
     */
    private var bottomSheetDialogFragment: SelectionOriginDestinationFragment? = null
    private var locationCallback: LocationCallback? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * True until the map has settled on a first position; while it is true, camera moves are not
     * turned into positions and showErrorDialogReStartView and updateServiceStatusView skip
     * dismissing the waiting-location progress. The camera idle listener clears it once a fix
     * exists, location is off or permission was refused.
     */
    private var firstTimeMap = true
    private var orderNowFragment: OrderNowFragment? = null
    /**
     * Kept so the layout listener in onCreate can tell whether the taxi-coming fragment is
     * visible.
     */
    private var comingFragment: TaxiComingFragment? = null
    private var progress: MaterialDialog? = null
    private lateinit var menuAdapter:MenuNavigationAdapter
    /**
     * Taxi marker whose info window is open; onMapClick re-shows that window, and onTaxiSelected
     * hides it and clears this field.
     */
    private var markerTaxiSelected: Marker? = null
    private var reviewManager: ReviewManager? = null
    /**
     * Prefetched by initRateApp; stays null if the request fails, in which case launchRateApp
     * shows nothing.
     */
    private var reviewInfo: ReviewInfo? = null
    /**
     * Time of the last taxi position sent to the model during a tracked service;
     * setLocationCallback compares against it to send at most one position every 3 seconds.
     */
    private var dateLastLocation: Date = Date()
    /**
     * Set when location permission is refused, so the camera idle listener can leave first-map
     * mode without a fix.
     */
    private var permisionDenied = false
    private var dialogCreditCard: MaterialDialog? = null

    internal lateinit var modelView: MainModelView
    private var mMap: GoogleMap? = null
    /**
     * True once setInfoUser has added the club item; getConfiguration then skips its request, so
     * the item is not added twice.
     */
    private  var plusClub = false
    /**
     * Company service picker; onStop dismisses it if it is still added.
     */
    private var searchDialog: SearchableListDialog? = null
    /**
     * Gates the automatic step taken after the first service lookup (origin list, or schedule plus
     * open drawer); cleared when the user orders, opens the shared origin list or gets the company
     * picker.
     */
    private var isFirstTime = true
    /**
     * Nothing in this class sets it back to false, so the location-off dialog is offered once per
     * activity instance.
     */
    private var isLocationErrorShown = false
    /**
     * Prevents stacking error dialogs; the dialog's dismiss callback clears it.
     */
    private var isnetworkErrorShown = false
    /**
     * Makes the next marker label read "current location" instead of origin or destination;
     * onUpdateMarkers clears it after one use.
     */
    private var isMyLocationSelected = false
    /**
     * Set when a search result moves the camera, so the next camera idle event is skipped and does
     * not replace the searched address with the camera target; the listener clears it.
     */
    private var isAddressFromSearch = false
    /**
     * True only after updateServiceStatusView has handled status 7; it switches
     * setLocationCallback from first-fix handling to taxi tracking and keeps updates alive in
     * onStart.
     */
    private var isServiceInProcess = false
    /**
     * Lets getServiceToRetry show the retry dialog only for the first emission; set false after
     * that.
     */
    private var isFirstTimeRetry = true
    /**
     * Guards onButtonOrderNow's observer so that one tap creates at most one service even if the
     * LiveData emits several failures.
     */
    private var orderService = true
    /**
     * Lets the first fix of a tracked service through without waiting 3 seconds; resetViewElements
     * sets it back to true.
     */
    private var isFirstTimeServiceInCourse = true
    private var broadCastUpdate: UpdateServiceBroadCast? = null
    /**
     * Set after request 500 reports a new scheduled service; initOrderNowFragment passes it to the
     * next OrderNowFragment and clears it, so it applies once.
     */
    private var showTapTarget = false
    /**
     * Null until onCreateOptionsMenu runs, so earlier visibility changes made through ?. are
     * dropped.
     */
    private var iconMenuPiggyBank: MenuItem? = null


    /**
     * Order matters: modelView and fusedLocationClient are set before the init calls that use
     * them, and createLocationCallback and createLocationRequest run here so onStart, which
     * follows onCreate, can call getLastLocation with both present. getStatusService and
     * getCurrentService only register observers; no service is requested until the first location
     * fix.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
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
        // Runs on every layout pass, so padding follows the bottom fragment's height: with a 400
        // px container the location buttons get 450 px of bottom padding. Map padding is the route
        // padding only while order-now or taxi-coming is visible and the centre marker is hidden;
        // otherwise it is cleared.
        container.viewTreeObserver.addOnGlobalLayoutListener {
            val buttonContainer = findViewById<LinearLayout>(R.id.linear_button_location)
            val heightBottomSheet =
                    findViewById<FrameLayout>(R.id.container_selector).height + 50
            buttonContainer.setPadding(0, 0, 0, heightBottomSheet)
            if ((orderNowFragment?.isVisible == true ||
                    comingFragment?.isVisible == true)) {
                setPaddingMap(!findViewById<View>(R.id.imageSelectionMarker).isShown)

            } else {
                setPaddingMap(false)

            }
        }
    }

    /**
     * Asks the review API for a ReviewInfo up front, so launchRateApp can start the flow without
     * waiting.
     */
    private fun initRateApp() {
        reviewManager = ReviewManagerFactory.create(this)
        val request = reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener {
            if (it.isSuccessful) {
                reviewInfo = it.result
            }
        }

    }

    /**
     * Counts finished services in prefs and shows the review prompt on every fourth call: calls at
     * counts 0, 1 and 2 raise it to 3, the next call launches the flow, and the completion
     * listener resets it to 0. If reviewInfo is null the count stays above 2 and nothing is shown.
     */
    private fun launchRateApp() {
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


    /**
     * Chooses between the add-card dialog and ordering from the Payment the model returns: a
     * required card always shows the dialog; no required card and no stored token shows it unless
     * the user ticked "do not show again"; a null result or any other case orders at once, as does
     * a missing endpoint.
     */
    private fun checkAddCreditCard() {
        if (UtilsFunction.isAvailableEndpoint("/payments/available_for_agrupation", Method.GET)) {
            modelView.addCreditCard().observe(this, {
                if (it != null) {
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
            showOrderNow()
        }
    }

    /**
     * For a required card the skip button and the "do not show again" box are hidden and cancel is
     * shown, so the user can only add a card or back out; otherwise skip stays available.
     */
    private fun showDialogAddCreditCard(payment: Payment) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_credit_card, null, false)
        dialogCreditCard = UtilsFunction.showDialogAlert(this,dialogView,false)
        val btnSkip = dialogView.findViewById<Button>(R.id.btn_skip)
        val  btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val btnNoShow = dialogView.findViewById<CheckBox>(R.id.btn_not_again)
        val btnAdd = dialogView.findViewById<Button>(R.id.btn_accept)


        if (payment.requireCreditCard) {
            btnNoShow.hide()
            btnSkip.hide()
            btnCancel.show()
        }

        // The preference is written on each toggle, so it holds even if the user then adds a card
        // instead of skipping.
        btnNoShow.setOnCheckedChangeListener { _, bool ->
            prefs.notShowAgainAddCreditCard = bool
        }

        // Backing out goes through onBackPressed with cancelCreditCard set, which shows
        // AgrupationListDialogFragment when the shared-services endpoint is absent.
        btnCancel.setOnClickListener {
            dialogCreditCard?.dismiss()
            cancelCreditCard = true
            onBackPressed()
        }
        btnSkip.setOnClickListener {
            dialogCreditCard?.dismiss()
            showOrderNow()
        }
        // Adding a card opens DisclaimerActivity for the payment's URL with needs_token set, under
        // request code 800.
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
        startActivityForResult(intent, 800)
    }

    /**
     * Every true from isRetryService starts getServiceToRetry, which registers a new observer on
     * retryService.
     */
    private fun getCurrentService() {
        modelView.isRetryService().observe(this, {
            if (it == true) {
              getServiceToRetry()
            }
        })

    }

    /**
     * Checks in order: route markers go back to selection, selection markers reopen search, and
     * taxi markers (tagged with Taxi by initTaxisNearest) open InfoTaxiFragment. Returning true
     * for every marker, untagged ones included, tells the map the click is consumed, so its
     * default centring and info window do not run; the taxi's info window is shown by hand.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (markerAddresDestination == marker || marker == markerAddressOrigin) {
            setViewEditAddress(marker)
            return true
        }

        if(markerAddressOriginSelected == marker || markerAddressDestinationSelected == marker){
            onEditAddressMarkerSelected(marker)
            return true
        }

        if(marker.tag is Taxi) {
            modelView.setTaxiSelected(marker.tag as Taxi)
            marker.showInfoWindow()
            showInfoTaxi()
            markerTaxiSelected = marker
        }

        return true
    }

    /**
     * Example: tapping the origin selection marker with the shared-services endpoint sets search
     * mode 12 and opens ListSharedOriginsActivity with the search model; a destination tap, or any
     * tap without that endpoint, opens SelectionAddressActivity. Both report back under request
     * 85.
     */
    private fun onEditAddressMarkerSelected(marker : Marker){
        // Selection modes: 12 = origin, 13 = destination
        modelView.setModeSelectionSearch(if(marker == markerAddressOriginSelected) 12 else 13)
        if(UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)) {
            when(modelView.getSearchOptionsModel().modeSelection){
                12 ->{
                    val mBundle = Bundle()
                    mBundle.putParcelable("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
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



    /**
     * Keeps the selected taxi's info window showing after a map tap and closes the map-type panel.
     */
    override fun onMapClick(latLng: LatLng) {
        markerTaxiSelected?.showInfoWindow()
        hideAnimate(findViewById<LinearLayout>(R.id.linear_map_type), Techniques.FadeOutDown)

    }

    /**
     * Does nothing unless the model allows taxi selection. An existing InfoTaxiFragment is removed
     * first so only one exists; the new one is added, not replaced, so it sits over the current
     * bottom fragment until onTaxiSelected removes it.
     */
    private fun showInfoTaxi() {
        if (modelView.isTaxiSelectionAvailable()) {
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

    /**
     * A tapped destination route marker edits mode 13, any other route marker mode 12. The back
     * stack is popped and a fresh selection fragment put in place before the model switches into
     * edit mode; then the route markers are cleared and the drawer icon restored.
     */
    private fun setViewEditAddress(marker: Marker) {
        val mode = if (markerAddresDestination == marker) 13 else 12
        supportFragmentManager.popBackStack()
        initSelecctionAddressFragment()
        modelView.editSelection()
        modelView.setModeSelection(mode)
        mMap?.clear()
        setToolbarIconsVisivility(true, false)

    }



    /**
     * High accuracy at the 100 ms and 50 ms intervals above; updates start only when
     * getLastLocation passes this request to the client.
     */
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest?.interval = UPDATEINTERVALINMILLISECONDS
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    /**
     * The cancel-taxi button clears a chosen taxi and hides its bar only when one is set; the
     * wallet button goes through openWallet, though onCreateOptionsMenu hides it.
     */
    private fun initToolbar() {
        setSupportActionBar(toolbar)

        buttonCancelTaxi.setOnClickListener {
            if (modelView.getTaxi()?.value != null) {
                modelView.setTaxiSelected(null)
                lyTaxiSelected.visibility = View.GONE
            }
        }

        nav_wallet.setOnClickListener {
            openWallet()
        }
    }

    /**
     * Each LocationResult replaces mLastKnownLocation with its last fix before setLocationCallback
     * decides what to do with it.
     */
    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Aqui recibo el LocationResult
                mLastKnownLocation = locationResult.lastLocation

                setLocationCallback()
            }
        }
    }
    private fun setLocationCallback() {
        // A fix with latitude exactly 0.0 is ignored, like a missing one.
        if (mLastKnownLocation != null && mLastKnownLocation!!.latitude != 0.0) {
            if (isServiceInProcess) { // If there is a service in proccess we must update the taxi position
                val now = System.currentTimeMillis()
                // Example: the first tracked fix at 0 s passes on the first-time flag; a fix at
                // 1.5 s truncates to 1 second and is dropped; one at 3.2 s gives 3 and sends the
                // position, then redraws the taxi and destination markers.
                val elapsedTime: Long = now - dateLastLocation.time
                val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime)
                if (seconds >= 3 || isFirstTimeServiceInCourse) { // I must update taxi position evey 3 secs
                    isFirstTimeServiceInCourse = false
                    dateLastLocation = Date()
                    modelView.updateArrayTaxiPosition(taxi = mLastKnownLocation!!)
                    setMarkerTaxiDestination()
                }
            } else {
                // Outside a tracked service only the first-map fix is used: it centres the map,
                // stores the position in the search model, enables the blue dot, loads
                // configuration and stops updates, and the service lookup follows 200 ms later.
                // Once the camera idle listener clears firstTimeMap, later fixes fall through
                // without effect.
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
                        lat = mLastKnownLocation!!.latitude,
                        lng = mLastKnownLocation!!.longitude
                    )
                    getConfiguration(
                        latitude = mLastKnownLocation!!.latitude,
                        longitude = mLastKnownLocation!!.longitude
                    )
                    stopLocationUpdates()

                    UtilsFunction.runDelayedOnUiThread(200) {
                        getServiceInProgress()
                    }
                }
            }
        }
    }

    /**
     * mRequestingLocationUpdates turns false only when removal completes; locationCallback must
     * already exist because of the !!.
     */
    private fun stopLocationUpdates() {
        fusedLocationClient
            .removeLocationUpdates(locationCallback!!)
            .addOnCompleteListener(this) {
                mRequestingLocationUpdates = false
            }
    }

    /*** Init Markers ***/
    private fun initMarkerPosition() {
        // Every selectionMode change restyles the centre marker; null values are skipped.
        this.modelView.selectionMode.observe(this, Observer { t ->
            t?.let {
                updateSelectorMarker(it)
            }
        })
    }

    /**
     * Modes 12 and 13 let the user pan to pick a point; 15, 17, 18 and 19 lock all gestures so the
     * camera stays where the code put it; any other mode, such as 14 or 16, unlocks gestures and
     * hides the centre marker. The progress bar is hidden up front and only mode 17 shows it.
     */
    private fun updateSelectorMarker(state: Int) {
        progressBarMain.visibility = View.GONE
        when (state) {
            // Origin marker
            12 -> {
                this.mMap?.uiSettings?.setAllGesturesEnabled(true)
                val color = ContextCompat.getColor(this.baseContext, R.color.colorPrimary)
                // The marker background must be a GradientDrawable or this cast throws; every mode
                // recolours the same drawable.
                val drawable: GradientDrawable = this.backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                textMarker.text = getString(R.string.map_marker_origin)
                textMarker.visibility = View.VISIBLE
                val mAddress = this.modelView.addresOriginDecode?.value?.data
            }
            // Destination marker
            13 -> {
                this.mMap?.uiSettings?.setAllGesturesEnabled(true)
                val color = ContextCompat.getColor(this.baseContext, R.color.colorSecondary)
                val drawable: GradientDrawable = this.backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                textMarker.text = getString(R.string.map_marker_detination)
                textMarker.visibility = View.VISIBLE
                val mAddress = this.modelView.addresDestinationDecode?.value?.data

                // Builds whose application id contains "chile" also tint imageView9 for the
                // destination.
                if (BuildConfig.APPLICATION_ID.contains("chile")) {
                    this.imageView9.setBackgroundColor(color)
                }
            }
            // Meeting point marker
            15 -> {
                imageSelectionMarker.visibility = View.VISIBLE
                mMap?.uiSettings?.setAllGesturesEnabled(false)
                progressBarMain.visibility = View.GONE

                val color = ContextCompat.getColor(this.baseContext, R.color.colorPrimary)
                val drawable: GradientDrawable = backgroundMarker.drawable as GradientDrawable
                drawable.setColor(color)
                this.textMarker.text = this.getString(R.string.marker_meating_point)
                this.textMarker.visibility = View.VISIBLE

                // Centres on the decoded origin if the model has one.
                this.modelView.addresOriginDecode.value?.data?.let {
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

                // Centres on the service's address and hides the location button, which this
                // branch does not show again.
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

                // Tapping the centre marker in this mode opens external navigation to the service
                // address, only when both coordinates are set.
                imageSelectionMarker.setOnClickListener { view ->
                    this.modelView.let { self ->
                        self.serviceInProcess?.value?.data?.address?.let { address ->
                            if (address.latitude != null && address.longitude != null) {
                                openIntentNavigation(
                                    latitude = address.latitude!!,
                                    longitude = address.longitude!!,
                                    mode = "w"
                                )
                            }
                        }
                    }
                }
                // The camera goes to the service's destination if one exists.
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
    /**
     * Jumps without animation to the first fix at zoom 17 and closes the waiting-location progress
     * opened by getLastLocation; Address takes coordinates as strings, so the caller converts the
     * Double fix.
     */
    private fun moveMapFirstTime(mLatitude: String, mLongitude: String) {
        val address = Address(
            name = getString(R.string.current_location),
            latitude = mLatitude,
            longitude = mLongitude
        )
        val state = this.modelView.selectionMode.value
        textMarker.text = getString(R.string.current_location)
        moveCameraToAddress(address = address, animated = false)
        dismissProgress()
    }



    /**
     * Connects the drawer to the toolbar through toggle (syncState sets the icon for the current
     * open or closed state), routes menu taps to onNavigationItemSelected and fills header and
     * menu via setBtnQr and setInfoUser. setInfoUser needs menuAdapter, so the adapter is created
     * first.
     */
    private fun initNavegationDrawer(){

        toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close,
        )

        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()

        menuAdapter = MenuNavigationAdapter { it-> onNavigationItemSelected(it) }

        findViewById<RecyclerView>(R.id.list_menu_navigation).apply {

            layoutManager = LinearLayoutManager(this@MainActivity,LinearLayoutManager.VERTICAL,false)

            adapter = menuAdapter

            recycledViewPool.clear()
        }

        findViewById<RelativeLayout>(R.id.nav_logout).setOnClickListener {
            logOut(); findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }

        setBtnQr()

        setInfoUser()

    }

    /**
     * Only with the scheduled-services endpoint; the count goes into the reservations item. Called
     * from onResume and the update_num_scheduled broadcast, each call observing the LiveData the
     * model returns.
     */
    private fun getNumScheduled(){
        if (UtilsFunction.isAvailableEndpoint("/services/scheduled", Method.GET)){
            modelView.getNumScheduled().observe(this){
                menuAdapter.updateNumScheduled(it)
            }
        }

    }

    /**
     * Rebuilds the drawer header and menu from FenrolixApplication.client. The adapter is cleared
     * before items are added, so calling it again through updateUser gives the same list, not a
     * doubled one.
     */
    private fun setInfoUser(){

        val imageUser = findViewById<CircleImageView>(R.id.user_imagen)
        val txNameUser = findViewById<TextView>(R.id.user_name)
        val txEmailUser = findViewById<TextView>(R.id.user_mail)
        val llEmployee  = findViewById<LinearLayout>(R.id.linear_if_employee)
        val txEmployee  = findViewById<TextView>(R.id.user_name_employee)

        // The employee row shows only for clients that carry an employee.
        if (FenrolixApplication.client?.employee != null){
            llEmployee.show()
            val name = FenrolixApplication.client?.employee?.name
            txEmployee.text = name

        }else llEmployee.hide()

        txNameUser.text  = FenrolixApplication.client?.name
        txEmailUser.text = FenrolixApplication.client?.email

        imageUser.setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            val pImage = Pair.create(imageUser as View, "photoUserTransition")
            val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, pImage)
            // 65 is the request code of the profile screen
            startActivityForResult(intent, 65,optionsCompat.toBundle())
        }

        //Set user punctuation
        if (FenrolixApplication.client?.rating != null){
            findViewById<View>(R.id.image_star_punctuaction).show()
            findViewById<View>(R.id.user_punctuation).show()
            findViewById<TextView>(R.id.user_punctuation).text = FenrolixApplication.client?.rating
        }
        else{
            findViewById<View>(R.id.image_star_punctuaction).hide()
            findViewById<View>(R.id.user_punctuation).hide()
        }

        // Avatar and logo are resized to 75 dp converted to pixels.
        val points = UtilsFunction.dpToPx(75).toInt()

        // Image choice: a company with a logo shows the logo, otherwise the avatar if set,
        // otherwise the placeholder; load errors fall back to the placeholder.
        if(FenrolixApplication.client?.isCompany == true &&
            !TextUtils.isEmpty(FenrolixApplication.client?.logo)){
            Picasso.get().load(FenrolixApplication.client?.logo)
                .error(R.drawable.ic_placeholder_profile).resize(points, points)
                .into(imageUser)

        }else{
            if (!TextUtils.isEmpty(FenrolixApplication.client?.avatar))
                Picasso.get().load(FenrolixApplication.client?.avatar)
                    .error(R.drawable.ic_placeholder_profile).resize(points, points)
                    .into(imageUser)

            else{
                //user places holder
                Picasso.get().load(R.drawable.ic_placeholder_profile).resize(points, points)
                    .into(imageUser)
            }
        }

        menuAdapter.clear()

        // With more than one saved client the account item lists accounts; with one it offers
        // adding a user. onNavigationItemSelected makes the same size check.
        if (prefs.clients.size > 1)
            menuAdapter.addMenu(MenuNavigation("account",R.string.see_accounts,R.drawable.ic_baseline_person_24, false, 0))
        else
            menuAdapter.addMenu(MenuNavigation("account",R.string.add_new_user,R.drawable.ic_baseline_person_add_24, false, 0))


        // Each following item appears only when its endpoint is available for GET; help needs a
        // non-empty help URL, and About is always added.
        if (UtilsFunction.isAvailableEndpoint("/services", Method.GET))
            menuAdapter.addMenu(MenuNavigation("my_trips",R.string.menu_main_travels,R.drawable.ic_trip, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/services/scheduled", Method.GET))
            menuAdapter.addMenu(MenuNavigation("reservations",R.string.menu_main_reservatios,R.drawable.ic_empty_services, false, 0))

        if (UtilsFunction.isAvailableEndpoint("/favorites", Method.GET))
            menuAdapter.addMenu(MenuNavigation("favorites",R.string.menu_main_favorites,R.drawable.ic_heart, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/customer/payment_methods", Method.GET))
            menuAdapter.addMenu(MenuNavigation("payment_methods",R.string.menu_main_payment,R.drawable.ic_credit_cards_payment, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/messages", Method.GET))
            menuAdapter.addMenu(MenuNavigation("messages",R.string.title_activity_messages,R.drawable.ic_outline_mail_24, false, 0))


        if (UtilsFunction.isAvailableEndpoint("/support_tickets", Method.GET))
            menuAdapter.addMenu(MenuNavigation("support",R.string.title_activity_tickets,R.drawable.ic_support, false, 0))


        if (!TextUtils.isEmpty(UtilsFunction.helpMenuURL))
            menuAdapter.addMenu(MenuNavigation("help",R.string.mav_help,R.drawable.ic_help, false, 0))


        menuAdapter.addMenu(MenuNavigation("about",R.string.menu_main_about,R.drawable.ic_information, false, 0))

        //plus club
        if (FenrolixApplication.configurationApp?.plusClub?.plusClub == true &&
            UtilsFunction.isAvailableEndpoint("/promos", Method.POST, Method.GET)) {
            // Club needs both the configuration flag and the promos endpoint for POST and GET;
            // plusClub records that the item was added here so getConfiguration does not add it
            // again.
            plusClub = true
            showClub(true)
        }
        else
            showClub(false)

        if (FenrolixApplication.client?.plusClub == true && UtilsFunction.isAvailableEndpoint(
                "/promos",
                Method.POST,
                Method.GET
            )
        ){
            // The access-plus item depends on the client's own plusClub flag, not on the
            // configuration.
            menuAdapter.addMenu(MenuNavigation("access_plus",R.string.access_plus, R.drawable.ic_plus, false))
        }
    }

    /**
     * The QR button shows only when wallet config is enabled; getConfiguration calls this again
     * after loading so it reflects the new value.
     */
    private fun setBtnQr(){
        findViewById<FloatingActionButton>(R.id.btn_show_qr).apply {
            setOnClickListener { startActivity(Intent(this@MainActivity, ViewQrActivity::class.java)) }
            visibility = if (FenrolixApplication.configurationApp?.walletConfig?.enable == true) View.VISIBLE
                         else View.GONE
        }
    }

    /**
     * Only adds; passing false removes nothing already in the menu.
     */
    private fun showClub(enable:Boolean){
        if (enable)
            menuAdapter.addMenu(MenuNavigation("club",R.string.club,R.drawable.ic_club, true))
    }

    /**
     * Requests configuration for the country and first fix unless the club item already exists. On
     * success it re-evaluates the club item, the piggy-bank icon and the QR button from the
     * freshly loaded configurationApp; a null LiveData from the model means nothing is observed.
     */
    private fun getConfiguration(latitude:Double, longitude:Double){
        if (plusClub.not()){
            modelView.getConfiguration(getCountry(),latitude,longitude)?.observe(this){
                if (it.status == Resource.Status.SUCCESS){
                    //plus club
                    showClub(FenrolixApplication.configurationApp?.plusClub?.plusClub == true
                            && UtilsFunction.isAvailableEndpoint("/promos", Method.POST, Method.GET))

                    iconMenuPiggyBank?.isVisible = (FenrolixApplication.configurationApp?.walletConfig?.enable == true)
                            && UtilsFunction.isAvailableEndpoint("/account/movements/{id}", Method.GET)

                    //QR
                    setBtnQr()
                }
            }
        }
    }

    /**
     * Runs on return from the profile screen (request 65): the same logo, avatar or placeholder
     * choice as setInfoUser, but without resizing, and the menu is left alone.
     */
    private fun updateProfile() {
        val imageProfile = findViewById<CircleImageView>(R.id.user_imagen)
        val userName = findViewById<TextView>(R.id.user_name)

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

    /**
     * Starts from a clean screen, then looks the service up. With shared services the regular
     * service is checked first, and only when none is shown is the shared one asked for: a shared
     * request opens SharedServiceViewActivity (request 900); otherwise, on the first lookup only,
     * the user goes to the origin list or, without the shared-request endpoint, to the schedule
     * with the drawer open. Without shared services, companies get a picker and others load their
     * single service.
     */
    private fun getServiceInProgress() {
        reStartView()
        if (UtilsFunction.isAvailableEndpoint("/shared_services/in_process", Method.GET)) {
            getServiceInProcessByShared {
                modelView.getSharedServiceInProcess().observe(this) { response ->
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
                            startActivityForResult(intent, 900)
                            overridePendingTransition(
                                R.anim.fragment_fade_enter,
                                R.anim.fragment_fade_exit
                            )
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

                    } else {
                        // A failed or empty shared response falls back the same way as one without
                        // a shared request.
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
            // Company clients may have several services: getService(null) runs first, then a
            // non-empty list opens the picker and anything else goes to the error handler.
            if (FenrolixApplication.client?.isCompany == true) {
                getService(null)
                if (UtilsFunction.isAvailableEndpoint("/services/in_process_list", Method.GET)) {
                    modelView.getServiceInProcessList()?.observe(this) {
                        when {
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
                // Personal clients: the model's service LiveData is passed straight to getService.
                if (UtilsFunction.isAvailableEndpoint("/services/in_process", Method.GET)) {
                    getService(modelView.getService())
                }
            }
        }
    }


    /**
     * A success whose first origin or first destination waypoint has status 8 goes to callBack, as
     * does any non-success; any other success is wrapped in a new LiveData and passed to
     * getService. getOrNull makes empty or missing waypoint lists count as not 8. Example: a first
     * destination waypoint with status 8 sends control to callBack whatever rawStatus says.
     */
    private fun getServiceInProcessByShared(callBack: () -> Unit) {
        modelView.getService().observe(this) { response ->
            if (response.status == Resource.Status.SUCCESS && response.data != null) {
                dismissProgress()
                val service = MutableLiveData<Resource<Service>>()
                service.value = Resource.success(response.data)

                val isTheSharedServiceOriginWaypointsWithoutStop: Boolean = response.data.originWaypoints?.getOrNull(0)?.status == 8
                val isTheSharedServiceDestinationWaypointsWithoutStop: Boolean = response.data.destinationWaypoints?.getOrNull(0)?.status == 8

                if (isTheSharedServiceOriginWaypointsWithoutStop || isTheSharedServiceDestinationWaypointsWithoutStop) {
                    callBack()
                } else {
                    getService(service)
                }
            } else {
                callBack()
            }
        }
    }


    /**
     * The picker's labels come from toItemsSearchable in list order, and
     * ServiceSearchClickListener receives the same list and a fresh LiveData for the chosen
     * service. isFirstTime is cleared so later lookups skip the automatic first-time step.
     */
    private fun showDialogNewService(services: List<Service>) {
        val data = MutableLiveData<Resource<Service>>()

        searchDialog = showSearchableDialog(
                services.toItemsSearchable(),
                R.string.main_service_company_in_process,
                ServiceSearchClickListener(data, services, this)
        )
        isFirstTime = false
    }

    /**
     * One label per service, in the same order as the list, so a picked index maps back to its
     * service: the destination street, or the without-destination text when the street is null.
     */
    private fun List<Service>.toItemsSearchable(): List<String> {
        val items = ArrayList<String>()
        forEach { service ->
            if (service.destination?.street != null) {
                items.add(getString(R.string.service_destination) + ": " + "${service.destination?.street}")
            } else {
                items.add(getString(R.string.service_destination) + ": " + getString(R.string.without_destine))
            }
        }
        return items
    }

    internal fun getService(service: LiveData<Resource<Service>>?) {
        // One observer at a time, so a later resume does not show each status twice.
        modelView.serviceInProcess?.removeObservers(this)
        // Success goes to updateServiceStatusView; anything else, a null response included, goes
        // to the error handler. If serviceInProgress returns null, nothing is observed.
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

    /**
     * Leaves the progress open while the map still waits for its first fix. An ERROR with 401 or
     * 422 shows the server message and returns; with no message it falls through. Other errors
     * show their message, with 500 replaced by the network text; 204 and errors without a message
     * show nothing. Example: ERROR 500 "timeout" shows error_dialog_networK, and a further error
     * is dropped until that dialog is dismissed.
     */
    private fun showErrorDialogReStartView(response: Resource<*>?) {
        if (!firstTimeMap) {
            dismissProgress()
        }
        if (response?.status == Resource.Status.ERROR && (response?.error?.code == 401 || response?.error?.code == 422)) {
            response?.error?.message?.let { message ->
                UtilsFunction.showDialogAlert(this, "", message)
                return
            }
        }
        if (response?.status == Resource.Status.ERROR && response.error?.code != 204) {
            var message = response.error?.message
            if (message != null) {
                if (response.error?.code == 500) {
                    message = getString(R.string.error_dialog_networK)
                }
                if (!isnetworkErrorShown) {
                    isnetworkErrorShown = true
                    UtilsFunction.showDialogAlert(this, "", message!!, false) {
                        isnetworkErrorShown = false
                    }
                }
            }
        }
    }

    /**
     * A company picker still showing is dismissed and the model's callback removed. Location
     * updates are removed without touching mRequestingLocationUpdates, so onStart restarts them if
     * stopLocationUpdates had not yet completed.
     */
    override fun onStop() {
        if ((FenrolixApplication.client?.isCompany == true) && (searchDialog?.isAdded == true)) {
            modelView.removeCallback()
            searchDialog?.dismiss()
        }
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        super.onStop()
    }

    /**
     * Resets the location id, shows the centre marker and swaps in a new selection fragment.
     * commitAllowingStateLoss does not throw when state is already saved, which this path can meet
     * since it runs from results, broadcasts and delayed callbacks; the transaction may then be
     * lost on restore.
     */
    private fun initSelecctionAddressFragment() {
        modelView.idLocation = ""
        findViewById<View>(R.id.imageSelectionMarker).show()
        bottomSheetDialogFragment = SelectionOriginDestinationFragment()
        supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .replace(com.libercab.ontime.customer.R.id.container_selector, bottomSheetDialogFragment!!, TAG_FRAGMENTSELECTADDRESSTAG)
                .commitAllowingStateLoss()
    }

    /**
     * Despite its name it starts continuous updates through locationCallback on the calling
     * thread's looper, so it must be called from a thread with a looper. The waiting dialog
     * appears only for the first fix outside a tracked service.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        if (firstTimeMap && !isServiceInProcess) {
            showProgress(R.string.waiting_location)
        }
        fusedLocationClient.requestLocationUpdates(mLocationRequest!!, locationCallback!!, Looper.myLooper()!!)
    }

    /**
     * With shared services, positions update the search model only in destination mode (13), since
     * the origin then comes from ListSharedOriginsActivity; without them every call sets the
     * position and notifies the model.
     */
    private fun updatePosition(latitude: Double?, longitude: Double?) {
        val isSharedServiceEndpoint = UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)
        if (isSharedServiceEndpoint) {
            if (modelView.selectionMode.value == 13) {
                modelView.getSearchOptionsModel().apply { position = Position(latitude, longitude) }
                modelView.updateLocations(Position(latitude, longitude))
            }
        } else {
            modelView.getSearchOptionsModel().apply { position = Position(latitude, longitude) }
            modelView.updateLocations(Position(latitude, longitude))
        }
    }

    /**
     * Clears every marker on the map and reloads nearby taxis with orderNow false. The label says
     * "current location" only when that was the last action; the flag is then cleared, so the next
     * update shows the origin or destination text.
     */
    override fun onUpdateMarkers(address: Address) {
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
        isMyLocationSelected = false
    }


    /**
     * Both present: fits the camera to the points that have both coordinates. One present: centres
     * on it. Neither: moveCameraToAddress receives null and does nothing.
     */
    private fun moveCameraOriginDestine(addressOrigine: Address?, addressDestine: Address?) {
        if (addressOrigine != null && addressDestine != null) {
            val builder = LatLngBounds.Builder()

            val originLatitude = addressOrigine.latitude?.toDouble()
            val originLongitude = addressOrigine.longitude?.toDouble()
            val destineLatitude = addressDestine.latitude?.toDouble()
            val destineLongitude = addressDestine.longitude?.toDouble()
            // Only points with both coordinates are added to the bounds
            if (originLatitude != null && originLongitude != null) {
                builder.include(LatLng(originLatitude, originLongitude))
            }
            if (destineLatitude != null && destineLongitude != null) {
                builder.include(LatLng(destineLatitude, destineLongitude))
            }
            val view = if (mapFragment != null && mapFragment?.view != null) (mapFragment as SupportMapFragment).view else null
            MapsUtils.moveCamera(view, mMap, builder.build())
        } else {
            val addressToMove = addressOrigine ?: addressDestine
            moveCameraToAddress(addressToMove)
        }
    }

    /**
     * The blue dot is enabled only with both fine and coarse permission; the location button is
     * shown and the camera zooms to 18. Does nothing while the map or fix is missing.
     */
    private fun updateUILocation(lat: Double, lng: Double) {
        if (mLastKnownLocation != null) {
            if (mMap != null) {
                with(mMap) {
                    if (ActivityCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ) {
                        this?.isMyLocationEnabled = true
                    }
                }
                findViewById<FloatingActionButton>(R.id.fab_location).show()
                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
            }
        }
    }

    /**
     * The map arrives later in onMapReady; until then mMap is null and every mMap?. call in this
     * class does nothing.
     */
    @SuppressLint("MissingPermission")
    private fun initMap() {
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    /**
     * Lets the layout draw under a transparent status bar.
     */
    private fun setStatusBar() {
        val decor = window.decorView
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Back to a fresh address selection: clears the locator, resets view state and markers, resets
     * the model, marks the position as current location and shows a new selection fragment.
     * getServiceInProgress, interruption, finish, scheduling, retry and the order-now back arrow
     * all come through here.
     */
    private fun reStartView() {
        modelView.locator = null
        resetViewElements()
        modelView.resetModelView()
        this.isMyLocationSelected = true
        initSelecctionAddressFragment()
    }

    /**
     * Tracking flags are reset so a later status 7 starts over, the toolbar gets its drawer icon
     * back, the appointment text and taxi bar are hidden, and all markers and every fragment
     * except the map are removed.
     */
    private fun resetViewElements() {
        isServiceInProcess = false
        isFirstTimeServiceInCourse = true
        setToolbarIconsVisivility(true, false)
        val pointAppointment = findViewById<TextView>(R.id.appointmentPointText)
        ViewUtils.setvisibilityFadeInOut(baseContext, pointAppointment, View.GONE)
        setToolbarIconsVisivility(true, false)
        findViewById<View>(R.id.lyTaxiSelected).visibility = View.GONE
        mMap?.clear()
        markerAddressOriginSelected = null
        markerAddressDestinationSelected = null
        clearStack()
        findViewById<TextView>(R.id.appointmentPointText).visibility = View.GONE
    }

    /**
     * Pops each back-stack entry synchronously, then removes each remaining fragment except the
     * SupportMapFragment that holds the map. Example: with 2 entries, two immediate pops run, then
     * any fragment added outside the back stack is removed.
     */
    private fun clearStack() {
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            for (i in 0 until backStackCount) {

                supportFragmentManager.popBackStackImmediate()
            }
        }
        val vct = supportFragmentManager.fragments
        if (vct.isNotEmpty()) {
            // Every fragment except the map is removed
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment !is SupportMapFragment) {
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Each start checks location services (a one-time dialog whose action opens settings under
     * request 70), then permissions: missing location permissions are requested, otherwise updates
     * restart while still waiting for the first fix or while tracking a service.
     */
    override fun onStart() {
        super.onStart()
        if (!PermissionUtil.isLocationEnabled(this.baseContext)) {
            if (!isLocationErrorShown) {
                isLocationErrorShown = true
                UtilsFunction.showDialogAlert(
                    this@MainActivity, "",
                    this@MainActivity.getString(R.string.main_activate_location), true
                ) {
                    val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(myIntent, 70)
                }
            }
        }
        if (!PermissionUtil.hasPermissions(this@MainActivity, LOCATION_ONLY_PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                this@MainActivity,
                LOCATION_PERMISSIONS, REQUEST_LOCATION
            )
        } else if (mRequestingLocationUpdates || isServiceInProcess) {
            getLastLocation()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * With order-now visible and resumed, or after backing out of a required card without shared
     * services, back shows AgrupationListDialogFragment; its confirm re-runs onConfirmAddress and
     * its back clears the service and restarts the view. Otherwise an open drawer closes. Outside
     * mode 15 the default back runs only when the shared-services endpoint is absent; in mode 15
     * back does nothing.
     */
    override fun onBackPressed() {
        if ((orderNowFragment?.isVisible == true && orderNowFragment?.isResumed != false) ||
            (cancelCreditCard && !UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET))
        ) {
            // The field is cleared before a local of the same name is created below, so the card
            // case does not reopen this dialog on the next back press.
            cancelCreditCard = false
            val ft = supportFragmentManager.beginTransaction()
            val cancelCreditCard = AgrupationListDialogFragment()
            AgrupationListDialogFragment.back = true
            cancelCreditCard.mListener = object : AgrupationListDialogFragment.OnAgrupationSelectedListener {
                override fun onAgrupationClicked() {
                    onConfirmAddress()
                }

                override fun onBack() {
                    modelView.serviceInProcess?.value = null
                    reStartView()
                }
            }
            cancelCreditCard.show(ft, "dialog_o")
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (modelView.selectionMode.value == null || modelView.selectionMode.value!! != 15) {
            if (!UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)) {
                super.onBackPressed()
            }
        }
    }

    /**
     * The toolbar wallet button is always hidden; the piggy-bank item is shown and tinted only
     * with wallet config enabled and the movements endpoint available.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
// Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        iconMenuPiggyBank = menu.findItem(R.id.action_piggy_bank)
        val superTaxi = findViewById<ImageButton>(R.id.nav_wallet)
        superTaxi.hide()
        val config =
            FenrolixApplication.configurationApp?.walletConfig != null && FenrolixApplication.configurationApp?.walletConfig?.enable == true
        if (config && UtilsFunction.isAvailableEndpoint("/account/movements/{id}", Method.GET)) {
            ColorUtil.setColorMenuItem(iconMenuPiggyBank?.icon, resources)
            iconMenuPiggyBank?.isVisible = true
        } else {
            iconMenuPiggyBank?.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_piggy_bank -> {
                openWallet()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request 500: onActivityResult handles a new scheduled service or a service that is now in
     * progress.
     */
    private fun showSchedule() {
        val intent = Intent(this@MainActivity, ScheduleServicesActivity::class.java)
        startActivityForResult(intent, 500)
    }

    private fun showHistory() {
// Create an Intent to take you over to the History Activity
        val showIntent = Intent(this, ServicesHistoryActivity::class.java)
        startActivity(showIntent)
    }

    private fun showFavorites() {
        val showIntent = Intent(this, FavoritesActivity::class.java)
        startActivity(showIntent)
    }

    /**
     * Ids match those added by setInfoUser. The drawer is closed afterwards only when one of the
     * two ordering endpoints is available; otherwise it stays open behind the started screen.
     */
    private fun onNavigationItemSelected(item: MenuNavigation) {
        when (item.id) {
            "my_trips" -> showHistory()
            "payment_methods" -> showPaymentSelection()
            "favorites" -> showFavorites()
            "reservations" -> showSchedule()
            "club" -> openClub()
            "account" -> {
                if (prefs.clients.size > 1) {
                    openAccounts(false)
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
            "access_plus" -> openWalletPlus()
            "messages" -> showMessages()
            "support" -> showTickets()
            "about" -> startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            "legacy" -> openBrowser(UtilsFunction.conditionsTermsURL)
            "privacy" -> openBrowser(UtilsFunction.privacyURL)
            "help" -> openBrowser(UtilsFunction.helpMenuURL)

        }
        if (UtilsFunction.isAvailableEndpoint("/shared_service/{id}/request", Method.POST) ||
            UtilsFunction.isAvailableEndpoint("/services", Method.POST)
        ) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    /**
     * Plus-club clients go to the plus wallet; others get WalletActivity with the current location
     * id.
     */
    private fun openWallet() {
        val client = FenrolixApplication.client
        if (client?.plusClub == true) {
            openWalletPlus()
        } else {
            val intent = Intent(this, WalletActivity::class.java)
            intent.putExtra("LOCATION", modelView.idLocation)
            startActivity(intent)
        }
    }

    private fun openWalletPlus() {
        val intent = Intent(this, WalletPlusActivity::class.java)
        startActivity(intent)
    }

    private fun openClub() {
        val intent = Intent(this, ClubActivity::class.java)
        startActivityForResult(intent, 300)
    }

    private fun showTickets() {
        val showIntent = Intent(this, TicketsActivity::class.java)
        startActivity(showIntent)
    }

    private fun showMessages() {
        val showIntent = Intent(this, MessagesActivity::class.java)
        startActivity(showIntent)
    }

    /**
     * Request 600; the result may carry a logout flag, and updateUser runs after it in any case.
     */
    private fun openAccounts(delete: Boolean) {
        val intent = Intent(this, AccountsActive::class.java)
        intent.putExtra("delete", delete)
        startActivityForResult(intent, 600)
    }

    private fun showPaymentSelection() {
        val intent = Intent(this, PaymentMethodsActivity::class.java)
        intent.putExtra("LOCATION", modelView.idLocation)
        startActivity(intent)
    }

    /**
     * Several saved accounts: the accounts screen opens in delete mode. One account: a
     * confirmation dialog leads to onLogout.
     */
    private fun logOut() {
        if (prefs.clients.size > 1) {
            openAccounts(true)
        } else {
            UtilsFunction.showDialogAlert(
                this,
                "",
                getString(R.string.main_confirm_logout),
                true
            ) {
                onLogout()
            }
        }
    }

    /**
     * Preferences are cleared and login opened only from inside deleteToken's callback, after
     * which this activity finishes.
     */
    private fun onLogout() {
        modelView.deleteToken {
            prefs.clearPreferences()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Judges success by re-checking LOCATION_ONLY_PERMISSIONS rather than grantResults, so a
     * refused notification permission does not count. On success firstTimeMap is reset so the
     * first fix recentres; on refusal permisionDenied lets the map leave first-map mode without a
     * fix.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION) {
            if (PermissionUtil.hasPermissions(this, LOCATION_ONLY_PERMISSIONS)) {
                firstTimeMap = true
                getLastLocation()
            } else {
                permisionDenied = true
                Toast.makeText(baseContext, getString(R.string.error_no_permision_granted), Toast.LENGTH_SHORT).show()
            }
        }
    }



    /**
     * Wires the map once it exists: compass padding below the app bar, click and marker listeners,
     * default buttons off and the saved map type. A fix that arrived before the map is applied
     * now.
     */
    override fun onMapReady(googleMap: GoogleMap) {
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
        val lastLocation = mLastKnownLocation
        mMap?.run {
            mapType = if (prefs.isMapSatellite)
                GoogleMap.MAP_TYPE_SATELLITE
            else
                GoogleMap.MAP_TYPE_NORMAL
        }
        lastLocation?.run {
            updateUILocation(latitude, longitude)
        }

        mMap?.setOnCameraIdleListener {
            // ACA SE ACTUALIZAN LAS POSICIONES CON LOS CHANGE DE GOOGLE MAPS
            // 12: origin selection, 13: destination selection
            if (!firstTimeMap && (modelView.selectionMode.value == 12
                            || modelView.selectionMode.value == 13)) {
                // In modes 12 and 13, after the first fix, the camera target becomes the chosen
                // point. Example: the user pans to a new spot in mode 13 and lets go, and
                // updatePosition receives that target. A move caused by a search result is skipped
                // once via isAddressFromSearch.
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
            // First-map mode ends on the first idle after a fix exists, or right away if location
            // is off or permission was refused.
            if (mLastKnownLocation != null || !PermissionUtil.isLocationEnabled(baseContext) || permisionDenied) {
                firstTimeMap = false
            }
        }
        mMap?.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            // Dropping a selection marker switches to its mode first, so updatePosition stores the
            // position for the right address.
            override fun onMarkerDragEnd(marker: Marker) {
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
            // With permissions it asks once for the client's last location and zooms to 17; a null
            // result changes nothing. Without them it reuses the cached fix.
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
        // The chosen map type is saved in prefs and applied again by onMapReady next time.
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

    /**
     * Origin selection with shared services opens the list of shared origins and clears the
     * first-time and my-location flags; every other case opens address search. Both use request
     * 85.
     */
    override fun onDirectionClick(typeDirecctionSelected: Int) {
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

    /** A tap on an address marker's view edits that address (views drawn into a marker get none). */
    private fun addMarkerRouteAddressClick(view: View) = onDirectionClick(if (view.tag == MARKER_ORIGIN) 12 else 13)

    /**
     * Request 85: the result updates the search model and centres the camera on the edited
     * address.
     */
    private fun openSearchAddressActivity() {
        val intent = Intent(this, SelectionAddressActivity::class.java)
        intent.putExtra("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
        startActivityForResult(intent, 85)
    }

    /**
     * Request 700: the result replaces the search model and refreshes the sheet without moving the
     * camera.
     */
    private fun openSearchAddressInMapActivity() {
        val intent = Intent(this, SelectionAddressInMapActivity::class.java)
        intent.putExtra("SEARCHMODEL_EXTRA", modelView.getSearchOptionsModel())
        startActivityForResult(intent, 700)
    }

    override fun onConfirmAddress() {
        val search = modelView.getSearchOptionsModel()
        // A shared stop as origin asks for a seat on that shared service instead of a taxi.
        if (search.addressOrigin?.idOriginShared != null && isAvailableEndpoint("/shared_service/{id}/request", Method.POST)) {
            // The confirmed destination is copied into the search model before
            // SharedServiceViewActivity starts under request 900.
            search.addresDestination = modelView.addresDestinationConfirmed
            startActivityForResult(Intent(this, SharedServiceViewActivity::class.java).putExtra("SEARCHMODEL_EXTRA", search), 900)
        } else checkAddCreditCard()
    }

    /**
     * confirmServiceDirecction runs before the order-now view is built.
     */
    private fun showOrderNow() {
        modelView.confirmServiceDirecction()
        initOrderNowView()
    }

    /**
     * Each nearby taxi becomes a marker tagged with its Taxi, which onMarkerClick uses; taxis
     * without coordinates get no marker. Titles show the taxi's time only when configuration
     * enables distance display for customers. Non-success results add nothing.
     */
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
                                        if (FenrolixApplication.configurationApp?.showDistanceToNearTaxisForCustomer == true) {
                                            taxiMarker?.title = taxi.time
                                        }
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

    /**
     * Switches the toolbar to a back arrow whose tap restarts the view and reopens address search.
     * With a destination the full route is drawn; with only an origin whose coordinates are
     * non-empty the mode becomes 14 and only the origin marker is added.
     */
    private fun updateMapToOrderNowView() {
        setToolbarIconsVisivility(true, true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { v: View? -> // Handle navigation icon presson
            reStartView()
            if (isAvailableEndpoint("/shared_services", Method.GET)) {
                onDirectionClick(12)
            } else {
                openSearchAddressActivity()
            }
        }
        if (modelView.addresDestinationDecode?.value?.data != null) {
            setRouteView()
        } else {
            if (!TextUtils.isEmpty(modelView.addresOriginDecode?.value?.data?.latitude) && !TextUtils.isEmpty(modelView.addresOriginDecode?.value?.data?.longitude)) {
                // 14: order now mode
                modelView.setModeSelection(14)
                addMarkerRouteAddress(
                        modelView.addresOriginDecode?.value!!.data!!.latitude?.toDouble(),
                        modelView.addresOriginDecode?.value!!.data!!.longitude?.toDouble(), MARKER_ORIGIN)
            }
        }
    }

    //NOTE: LOGIC

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Search results are read only when not cancelled; the request codes handled further down
        // run whatever the result code.
        if (resultCode != Activity.RESULT_CANCELED) {
            // Request 700 (search in map): the returned model replaces the current one and the
            // sheet redraws; the camera is left alone.
            if (requestCode == 700 && data != null && data.hasExtra("SEARCHMODEL_EXTRA")) {
                val searchModel = if (UtilsFunction.isAndroidT)
                    data.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
                modelView.setSearchOptionsModel(searchModel as SearchAddressModel)
                bottomSheetDialogFragment?.apply {
                    updateUiFromSearch()
                }
            }

            // Requests 85 and 300 share this path. The flag makes the next camera idle skip
            // updatePosition, the sheet redraws, and if the result asks for map selection the
            // in-map screen opens next.
            if ((requestCode == 85 || requestCode == 300) && data != null && data.hasExtra("SEARCHMODEL_EXTRA")) {
                isAddressFromSearch = true
                val searchModel = if (UtilsFunction.isAndroidT)
                    data.getParcelableExtra("SEARCHMODEL_EXTRA", SearchAddressModel::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SEARCHMODEL_EXTRA") as? SearchAddressModel
                val openMapActivity = data.getBooleanExtra("SEARCHMODEL_EXTRA_IN_MAP", false)
                modelView.setSearchOptionsModel(searchModel as SearchAddressModel)

                bottomSheetDialogFragment?.apply {
                    updateUiFromSearch()
                }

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
                // permission in LOCATION_ONLY_PERMISSIONS is now granted.
                firstTimeMap = true
                if (PermissionUtil.hasPermissions(this, LOCATION_ONLY_PERMISSIONS))
                    getLastLocation()
            }

            65 -> updateProfile()

        }
        // The accounts screen can ask for logout; updateUser runs afterwards either way.
        if (requestCode == 600) {
            if (data?.getBooleanExtra("logout", false) == true)
                onLogout()

            updateUser()
        }

        // A new scheduled service shows a notice and arms the tap target for the next order-now
        // fragment. A service in progress is shown directly when the result carries it, otherwise
        // reloaded.
        if (resultCode == Activity.RESULT_OK && requestCode == 500 && data != null) {
            if (data.getStringExtra("ACTION") == "newScheduled") {
                UtilsFunction.showDialogAlert(
                    this,
                    "",
                    getString(R.string.message_new_scheduled)
                )
                showTapTarget = true
            } else if (data.getStringExtra("ACTION") == "serviceInProgress") {
                val service = if (UtilsFunction.isAndroidT)
                    data.getParcelableExtra("SERVICE", Service::class.java)
                else
                    data.getParcelableExtra<Parcelable>("SERVICE") as? Service


                service?.let {
                    MutableLiveData<Resource<Service>>()
                        .apply { value = Resource.success(it) }.let(::getService)
                } ?: getServiceInProgress()
            }
        }

        // Returning OK from the shared-service screen reloads the service behind a loading dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 900) {
            showProgress(R.string.loading)
            getServiceInProgress()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * After an account change: rebuild the drawer for the current client, drop the model callback
     * and reload from a clean screen.
     */
    private fun updateUser() {
        setInfoUser()
        modelView.removeCallback()
        getServiceInProgress()
    }

    /**
     * An ORDER_NOW fragment already present is removed and a new one is created either way, so
     * each call shows a fresh fragment. showTapTarget is handed over once and then cleared.
     */
    private fun initOrderNowFragment() {
        orderNowFragment =
            supportFragmentManager.findFragmentByTag("ORDER_NOW") as OrderNowFragment?
        orderNowFragment?.let {
            supportFragmentManager.beginTransaction()
                .remove(it).commit()
            orderNowFragment = OrderNowFragment()
        } ?: kotlin.run {
            orderNowFragment = OrderNowFragment()
        }
        orderNowFragment?.showTapTarget = showTapTarget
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

    /**
     * Companies order at once. Others check for a current service first: SUCCESS means one exists
     * and it is loaded instead; EMPTY does nothing; anything else orders, at most once per tap
     * because orderService is cleared. Example: two ERROR emissions in a row create one service.
     */
    override fun onButtonOrderNow() {
        isFirstTime = false
        orderService = true

        val client = FenrolixApplication.client
        if (client?.isCompany == true) {
            orderService = false
            orderNow()
        } else {
            modelView.getService().observe(this) { resource: Resource<Service>? ->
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


    /**
     * Tells the model the service is being cancelled and passes 15 to the waiting fragment's
     * updateUI, creating the fragment if needed.
     */
    override fun onCancelationClicked(cancelation: Extra?) {
        modelView.cancelingService()
        updateWaitingFragment(15)
    }

    /**
     * Adds destination and origin route markers when their coordinates are non-empty, sets mode 14
     * and fits the camera to them. The route padding is applied only around the camera move and
     * cleared after it.
     */
    private fun setRouteView() {
        setPaddingMap(true)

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
        modelView.setModeSelection(14)
        MapsUtils.moveCamera(mapFragment?.view, mMap, latLngBuilder.build())

        setPaddingMap(false)
    }


    /**
     * Example: with route padding, a 400 px container and a 150 px app bar give bottom 440 and top
     * 190; without it all padding is 0.
     */
    private fun setPaddingMap(activeFragmentRoute: Boolean) {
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

    /**
     * Labels the client marker with the passenger time unless rawStatus is 7, in which case it is
     * recoloured to the secondary colour and the text hidden; with no time the text is hidden too.
     */
    private fun addMarkerClient(latitude: Double?, longitude: Double?) {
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
     * Returns null when either coordinate is missing or the map is not ready.
     */
    private fun addMarkerTaxi(latitude: Double?, longitude: Double?): Marker? {
        val view = layoutInflater.inflate(R.layout.marker_taxi, null)
        return addMarkerToMapView(latitude, longitude, ViewUtils.getIconFactory(this, view))
    }


    /**
     * Anchors the marker by the icon factory's anchor so the icon's point sits on the coordinate,
     * then sets the rendered bitmap.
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
            markerOrigin?.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
        }

        return markerOrigin
    }

    /**
     * Labels come from the model's service application (destination text or origin name). The
     * resulting marker, null when coordinates are missing, replaces the stored route marker of
     * that kind, which onMarkerClick compares against.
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
            textMarket.text = modelView.serviceApplication.originDirection?.name
            colorId = ContextCompat.getColor(baseContext, R.color.colorPrimary)
        }
        (background.background as GradientDrawable).setColor(colorId)
        markerView.tag = mode
        markerView.findViewById<ConstraintLayout>(R.id.markerDirection).setOnClickListener(this::addMarkerRouteAddressClick)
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

    /**
     * Label precedence: current location when that was chosen, else "street, number" when a street
     * exists, else the address name, else the origin or destination default for a null address.
     */
    private fun addMarkerAddressSelected(address: Address?, mode: Int) {
        var markerOrigin: Marker? = null
        val markerView = layoutInflater.inflate(R.layout.marker_route, null)
        val background = markerView.findViewById<ImageView>(R.id.backgroundMarker3)
        val textMarket = markerView.findViewById<TextView>(R.id.text)
        val colorId: Int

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
        markerView.findViewById<ConstraintLayout>(R.id.markerDirection).setOnClickListener(this::addMarkerRouteAddressClick)
        val iconFactory = ViewUtils.getIconFactory(this, markerView)

        val addresslatitude = address?.latitude?.toDouble()
        val addressLongitude = address?.longitude?.toDouble()

        // The origin marker is draggable only without the shared-services endpoint; the
        // destination one always is. When a coordinate is missing no marker is added and the
        // stored one is left as it was.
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
     * Moves only when both coordinate strings are non-null and non-empty; zoom 17, animated unless
     * asked otherwise.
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

    /**
     * Every status emission, whatever its content, goes to updateServiceStatusView.
     */
    private fun  getStatusService(){
        modelView.getServiceStatus().observe(this, Observer { resource ->

            var isPrepaid = resource?.data?.prepaid == true
            if (isPrepaid) {
                resource.data!!.canBePaid
            }
            updateServiceStatusView(resource)
        })
    }


    /**
     * Shows the searching dialog and asks the model to create the service; dismissProgress in the
     * status and error handlers closes the dialog.
     */
    fun orderNow() {
        showProgress(R.string.waiting_searching_taxi_state)
        modelView.createNewService()
    }


    /**
     * Keeps the latest dialog so dismissProgress can close it.
     */
    private fun showProgress(text: Int) {
        progress = UtilsFunction.showProgressDialog(this, getString(text))
    }

    /**
     * Dismiss failures, such as a window already gone, are logged instead of thrown.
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
        // The status comes from the first destination waypoint when there is one, else from
        // rawStatus. Example: rawStatus 7 with a first waypoint of status 8 is handled as 8.
        // Tracking is switched off on every call and only status 7 turns it back on.
        val destination = resourceStatus?.data?.destinationWaypoints?.getOrNull(0)
        val status = destination?.status ?: resourceStatus?.data?.rawStatus
        isServiceInProcess = false
        if (resourceStatus != null
            && resourceStatus.status == Resource.Status.SUCCESS
            && resourceStatus.data != null && status != null) {
            if(!firstTimeMap) {
                dismissProgress()
            }
            when (status) {
                // Clears all fragments, locks the map in mode 15, shows the origin name and either
                // the prepaid or the waiting fragment.
                1, 2 -> {
                    clearStack()
                    modelView.setModeSelection(15)
                    mMap?.clear()
                    val originDirection = modelView.serviceApplication.originDirection
                    setToolbarTextAppoinmentPoint(originDirection?.name, View.VISIBLE)

                    if(resourceStatus.data!!.prepaid) {
                        updatePrepaidFragment(status, resourceStatus.data!!.canBePaid)
                    } else {
                        updateWaitingFragment(status)
                    }
                }
                // Mode 18 centres on the pickup address; the toolbar shows its street, the
                // taxi-coming fragment updates, and the taxi marker is drawn when its latitude is
                // non-empty.
                10, 11, 12 -> {
                    setPaddingMap(false)
                    modelView.setModeSelection(18)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data?.address?.street, View.VISIBLE)
                    updateServiceInProcessFragment(status)
                    val taxiLoc = resourceStatus?.data!!.taxi
                    mMap?.clear()
                    taxiLoc?.let {
                        if (!TextUtils.isEmpty(it.latitude)) {
                            addMarkerTaxi(it.latitude!!.toDouble(), it.longitude!!.toDouble())
                        }
                    }
                }
                // Draws the route between taxi and pickup and updates the taxi-coming fragment.
                3, 6 -> {
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.VISIBLE)
                    setRouteToTaxi()
                    updateServiceInProcessFragment(status)
                }
                // Shows the title for this status in a dialog and restarts the view.
                4, 5, 14 -> {
                    updateViewServiceInterrupted(status)
                }
                // Turns on tracking: mode 16, the appointment text hidden, and location updates
                // started only for the first pass of this service, after which setLocationCallback
                // sends positions every 3 seconds.
                7 -> {
                    isServiceInProcess = true
                    modelView.setModeSelection(16)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.GONE)
                    if(isFirstTimeServiceInCourse) {
                        getLastLocation()
                    }
                    updateServiceInProcessFragment(status)
                }
                // Clears the map, shows the finishing fragment (or goes straight to rating when
                // already paid) and sets mode 19.
                8 -> {
                    mMap?.clear()
                    setPaddingMap(false)
                    setToolbarTextAppoinmentPoint(resourceStatus?.data!!.address?.street, View.GONE)
                    updateServiceFinished(status, resourceStatus?.data!!.canBePaid)
                    modelView.setModeSelection(19)
                }
                // Shows the retry dialog unless the model already marks this as a retry.
                9 -> {
                    var isRetry = modelView.isRetry.value
                    if(isRetry != true) {
                        updateViewServiceRetry(resourceStatus?.data!!.showIncentivatorMessage, false)
                    }
                }

                // A prepaid service that can be paid goes to the prepaid fragment. Otherwise a
                // schedule notice is built, the reservation count refreshed and the view
                // restarted. Example: with a fare the text reads schedule date, then time, then
                // the fare line, then the menu hint; without a fare the fare line is left out.
                13 -> {
                    if(resourceStatus?.data!!.prepaid
                        && resourceStatus?.data!!.canBePaid) {
                        updatePrepaidFragment(status, resourceStatus?.data!!.canBePaid)
                    } else {
                        var message = ""
                        if(resourceStatus?.data!!.fare != null) {
                            message = "\n${getString(R.string.tarifa_schedule)}: ${modelView.getStringFare(
                                resourceStatus.data!!,
                                0F
                            )}"
                        }

                        val scheduleMessage = "${getString(R.string.main_service_schedule)} ${resourceStatus?.data!!.schedule?.date}" +
                                "\n${getString(R.string.main_service_schedule_time)}: ${resourceStatus?.data!!.schedule?.time}" +
                                "$message\n\n${getString(R.string.main_schedule_menu_info)}"
                        UtilsFunction.showDialogAlert(
                            this,
                            getString(R.string.snack_service_schedule),
                        scheduleMessage
                        )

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
     * the second runs ServiceRetryAction with the notification flag.
     */
    private fun updateViewServiceRetry(showMessageIncentivator: Boolean, isRetryFromNotification: Boolean) {
        // Clears the map and fragments first so the dialog shows over a cleared screen.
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
            { reStartView() }, ServiceRetryAction(isRetryFromNotification, this)
        )
    }

    /**
     * The first emission after isFirstTimeRetry is set redraws the retried service and clears the
     * flag. Every later emission, or any emission while the flag is false, goes back to the
     * order-now view with the retried origin and destination confirmed for the order.
     */
    internal fun getServiceToRetry() {
        modelView.retryService().observe(this, Observer {
            val isRetryService = isFirstTimeRetry
            if (isRetryService) {
                val service = it?.data
                val showMessage = service?.showIncentivatorMessage ?:  false
                updateViewServiceRetry(showMessage, true)
                isFirstTimeRetry = false
            } else
                showOrderNow()
        })

    }

    /**
     * Redraws the order-now state: clears markers, shows a new order-now fragment, draws the route
     * or origin, and loads nearby taxis in the order-now variant.
     */
    internal fun initOrderNowView() {
        mMap?.clear()
        initOrderNowFragment()
        updateMapToOrderNowView()
        initTaxisNearest(true)
    }

    /**
     * Redraws tracking: the destination, or the first destination waypoint, as the client marker,
     * the taxi at the last fix, and a camera that fits both, or a zoom of 18 on the taxi when
     * there is no destination.
     */
    private fun setMarkerTaxiDestination() {
        mMap?.clear()
        val serviceInProgress  = modelView.serviceInProcess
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

        // The path of positions collected during the service is drawn as a polyline when there is
        // one.
        if (modelView.taxiPositionsInProgress.isNotEmpty()) {

            MapsUtils.addPolyLine(mMap, mapFragment?.view, modelView.taxiPositionsInProgress)
        }
        // Route padding is left on while tracking.
        setPaddingMap(true)
    }

    /**
     * Draws the taxi and, when it has coordinates, the first stored taxi position with the
     * recorded path, plus the pickup point, then fits the camera to all of them. The mode goes
     * through 16 and ends at 14.
     */
    private fun setRouteToTaxi() {
        val mapBound = LatLngBounds.Builder()
        modelView.setModeSelection(16)
        mMap?.clear()

        setPaddingMap(true)

        val latitudTaxi = modelView.serviceInProcess?.value?.data?.taxi?.latitude
        val longitudeTaxi = modelView.serviceInProcess?.value?.data?.taxi?.longitude

        if (!latitudTaxi.isNullOrEmpty() && !longitudeTaxi.isNullOrEmpty()) {

            val latilatLngTaxi = LatLng(latitudTaxi.toDouble(), longitudeTaxi.toDouble())
            addMarkerTaxi(latilatLngTaxi.latitude, latilatLngTaxi.longitude)
            mapBound.include(latilatLngTaxi)

            if (modelView.taxiPostions.isNotEmpty()) {
                val latLngTaxi = modelView.taxiPostions[0]
                mapBound.include(LatLng(latLngTaxi.latitude, latLngTaxi.longitude))
                MapsUtils.addPolyLine(mMap, mapFragment?.view, modelView.taxiPostions)

            }

        }
        val latitudServiceAdress = modelView.serviceInProcess?.value?.data?.address?.latitude
        val longitudeServiceAdress =
            modelView.serviceInProcess?.value?.data?.address?.longitude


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
            modelView.serviceInProcess?.value?.data?.paid == true) {
            onFinishServiceButton()
            return
        }
        // A finishing fragment already added is updated in place; otherwise a new one replaces the
        // bottom fragment.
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

    /**
     * Sets and fades the appointment text, hides the drawer and wallet icons and the selected-taxi
     * bar.
     */
    private fun setToolbarTextAppoinmentPoint(addressName: String?, visibility: Int) {
        this.findViewById<TextView>(R.id.appointmentPointText).text = addressName
        ViewUtils.setvisibilityFadeInOut(
            this.baseContext,
            this.findViewById<TextView>(R.id.appointmentPointText),
            visibility
        );
        setToolbarIconsVisivility(false, false)
        this.findViewById<View>(R.id.lyTaxiSelected).visibility = (View.GONE)
    }



    // Public API

    override fun onFinishServiceButton() {
        // Rating is shown when the rate endpoint exists; otherwise the finish goes straight to
        // restarting. The model callback is removed either way.
        val res = UtilsFunction.isAvailableEndpoint("/service/{id}/rate", Method.POST)
        modelView.removeCallback()
        when (res) {
            true -> {
                showRatingFragment()
            }

            false -> {
                onServiceFinisgRating() // User has not able to use the rating service
            }
        }
    }

    override fun onServiceFinisgRating() {
        // Clears the stored service, restarts the view, then advances the app-review counter.
        modelView.serviceInProcess?.value = null
        reStartView()
        launchRateApp()
    }

    override fun onTaxiSelected(confirm: Boolean) {

        // Confirming shows the selected taxi's licence and avatar; the info fragment is removed
        // and its marker's window closed whether or not the taxi was confirmed.
        if (confirm) {
            findViewById<View>(R.id.lyTaxiSelected).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textLicenseSelected).text = modelView.getTaxi().value?.license
            // Only an avatar that is present but empty skips loading
            if (modelView.getTaxi().value?.avatar?.isEmpty() != true) {
                Picasso.get().load(modelView.getTaxi().value?.avatar).error(R.drawable.ic_placeholder_profile).into(findViewById<CircleImageView>(R.id.imageAvatarDriverSelected))
            }
        }

        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_INFOTAXI)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
            markerTaxiSelected?.hideInfoWindow()
            markerTaxiSelected = null
        }

    }

    /**
     * Required overrides left empty; this screen ignores both notifications.
     */
    override fun onViewHeigthChanged() {}

    override fun viewHasChange() {}

    /////////////////////////////
    ////// PRIVATE API //////////
    /////////////////////////////

    private fun setToolbarIconsVisivility(iconsAreVisible: Boolean, isBackNavegationAvailable: Boolean) {
        // Three states: (true, true) shows a back arrow with the drawer indicator off; (true,
        // false) shows the drawer indicator; (false, any) hides both and the piggy bank. While
        // icons are visible the piggy bank follows wallet config and the movements endpoint.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setVisible(iconsAreVisible, iconsAreVisible)
        if (iconsAreVisible) {
            if (FenrolixApplication.configurationApp?.walletConfig?.enable == true && UtilsFunction.isAvailableEndpoint("/account/movements/{id}", Method.GET)) {
                iconMenuPiggyBank?.isVisible = true
            } else {
                iconMenuPiggyBank?.isVisible = false
            }
            if (isBackNavegationAvailable) {
                toggle.isDrawerIndicatorEnabled = !isBackNavegationAvailable
            }
            supportActionBar!!.setDisplayHomeAsUpEnabled(isBackNavegationAvailable)
            supportActionBar!!.setDisplayShowHomeEnabled(isBackNavegationAvailable)
            if (!isBackNavegationAvailable) {
                toggle.isDrawerIndicatorEnabled = !isBackNavegationAvailable
            }
        } else {
            toggle.isDrawerIndicatorEnabled = false
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
            iconMenuPiggyBank?.isVisible = false
        }
    }

    /**
     * Shows the title for this status, then starts a fresh selection.
     */
    private fun updateViewServiceInterrupted(status: Int) {
        val titleStatusService = UtilsFunction.getTitleStatusService(status, this)
        UtilsFunction.showDialogAlert(this, "", titleStatusService)
        reStartView()
    }

    /**
     * Updates a PrePaidFragment already under the shared tag, or replaces the bottom fragment with
     * a new one added to the back stack, which clearStack later pops.
     */
    private fun updatePrepaidFragment(status: Int, canBePaid: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENTSEARCHING) as? PrePaidFragment
        if (fragment != null && fragment.isAdded) {
            fragment.updateUI(status, canBePaid)
        } else {
            val prePaidFragment = PrePaidFragment()
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, prePaidFragment, TAG_FRAGMENTSEARCHING).addToBackStack(TAG_FRAGMENTSEARCHTAXI).commit()
        }
    }

    /**
     * Same pattern as updatePrepaidFragment for SearchingTaxiFragment; both share the tag, so
     * switching between them replaces the fragment.
     */
    private fun updateWaitingFragment(status: Int) {
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENTSEARCHING) as? SearchingTaxiFragment
        if (fragment != null && fragment.isAdded) {
            fragment.updateUI(status)
        } else {
            val searchingTaxiFragment = SearchingTaxiFragment()
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, searchingTaxiFragment, TAG_FRAGMENTSEARCHING).addToBackStack(TAG_FRAGMENTSEARCHTAXI).commit()
        }
    }

    /**
     * Reuses an added TaxiComingFragment or puts a new one in place; comingFragment is kept for
     * the layout listener, and this one is not added to the back stack.
     */
    private fun updateServiceInProcessFragment(status: Int) {
        comingFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_TAXICOMING) as TaxiComingFragment?
        if (comingFragment?.isAdded == true) {
            comingFragment?.updateUI(status)
        } else {
            val taxiComingFragment = TaxiComingFragment()
            comingFragment = taxiComingFragment
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, taxiComingFragment, TAG_FRAGMENT_TAXICOMING).commit()
        }
    }

    /**
     * Replaces the bottom fragment with a new rating fragment.
     */
    private fun showRatingFragment() {
        val RateServiceFragment = RateServiceFragment()
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, RateServiceFragment, TAG_FRAGMENT_RATE).commit()
    }

    private fun buildLocationSettingsRequest() {}


    /////////////////////////////
    ////// LIFE CYCLE  //////////
    /////////////////////////////

    override fun onResume() {
        super.onResume()
        // A new receiver is created and registered on each resume and removed in onPause, so one
        // is registered at a time; the scheduled count is refreshed as well.
        broadCastUpdate = UpdateServiceBroadCast()
        val intentFilter = IntentFilter()
        intentFilter.addAction("update_service")
        intentFilter.addAction("update_num_scheduled")
        intentFilter.addAction("in_process")
        registerReceiver(broadCastUpdate, intentFilter)

        getNumScheduled()
    }

    override fun onPause() {
        super.onPause()
        broadCastUpdate?.let {
            unregisterReceiver(it)
        }
    }


    override fun onDestroy() {
        // Dismisses a showing card dialog so its window does not outlive the activity.
        dialogCreditCard?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        super.onDestroy()
    }
}
