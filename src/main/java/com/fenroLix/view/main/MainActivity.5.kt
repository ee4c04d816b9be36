package com.fenroLix.view.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.MenuNavigation
import com.fenroLix.prefs
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.MapsUtils
import com.fenroLix.utils.Method
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.AboutActivity
import com.fenroLix.view.club.ClubActivity
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.login.LoginActivity
import com.fenroLix.view.messages.MessagesActivity
import com.fenroLix.view.myfavorites.FavoritesActivity
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.report.TicketsActivity
import com.fenroLix.view.scheduleservices.ScheduleServicesActivity
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.servicesHistory.ServicesHistoryActivity
import com.fenroLix.view.wallet.WalletActivity
import com.fenroLix.view.wallet.WalletPlusActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Main screen: hosts the map, the drawer menu and the fragments of the ride flow, and receives
 * their callbacks.
 */
class MainActivity : AppCompatActivity(), OnMapReadyCallback,
    SelectionOriginDestinationFragment.OnSelectionDirectionFragment,
    OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason,
    OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated,
    GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    private var mMap: GoogleMap? = null
    private var permisionDenied = false
    private val LOCATION_PERMISSIONS: Array<String> = arrayOf()
    private val REQUEST_LOCATION = 0
    private var mRequestingLocationUpdates = false
    private var isMyLocationSelected = false
    private var isFirstTimeServiceInCourse = false
    private var markerAddressOriginSelected: Marker? = null
    private var markerAddressDestinationSelected: Marker? = null
    private var mapFragment: SupportMapFragment? = null
    private var iconMenuPiggyBank: MenuItem? = null
    private var orderNowFragment: OrderNowFragment? = null
    /**
     * Limits the location-services alert to once per activity instance, even though onStart runs
     * on every return to the screen.
     */
    private var isLocationErrorShown = false
    /**
     * When set, the next back press opens the grouping dialog instead of going back; it is cleared
     * as soon as the dialog is shown.
     */
    private var cancelCreditCard = false
    private var isServiceInProcess = false
    private var mLastKnownLocation: Location? = null
    lateinit var modelView: MainModelView
    private var firstTimeMap = false

    /**
     * If both addresses are present, the camera is fitted to the bounds of both. Otherwise it
     * moves to the single one given, preferring the origin.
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
            // A null view is passed when the map fragment or its view does not exist yet.
            val view = if (mapFragment != null && mapFragment?.view != null) (mapFragment as SupportMapFragment).view else null
            MapsUtils.moveCamera(view, mMap, builder.build())
        } else {
            // At most one address is non-null here; if both are null, null is passed on.
            val addressToMove = addressOrigine ?: addressDestine
            moveCameraToAddress(addressToMove)
        }
    }

    /**
     * Does nothing until both a last known location and the map exist; the camera uses the given
     * lat/lng, not mLastKnownLocation.
     */
    private fun updateUILocation(lat: Double, lng: Double) {
        if (mLastKnownLocation != null) {
            if (mMap != null) {
                with(mMap) {
                    // The my-location layer is enabled only when both fine and coarse permissions
                    // are granted; the FAB is shown either way.
                    if (ActivityCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    ) {
                        this?.isMyLocationEnabled = true
                    }
                }
                findViewById<FloatingActionButton>(R.id.fab_location).show()
                // Zoom 18 is close enough to show individual streets.
                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun initMap() {
        // The safe cast leaves mapFragment null if the map fragment is missing, so getMapAsync is
        // skipped and onMapReady never fires.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(this)
    }

    private fun setStatusBar() {
        val decor = window.decorView
        // These flags let the layout draw behind the status bar, which the transparent colour then
        // shows through.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Order matters: the view and model are cleared first, so the newly added selection fragment
     * starts from an empty state.
     */
    private fun reStartView() {
        modelView.locator = null
        resetViewElements()
        modelView.resetModelView()
        this.isMyLocationSelected = true
        initSelecctionAddressFragment()
    }

    private fun resetViewElements() {
        isServiceInProcess = false
        isFirstTimeServiceInCourse = true
        setToolbarIconsVisivility(true, false)
        val pointAppointment = findViewById<TextView>(R.id.appointmentPointText)
        ViewUtils.setvisibilityFadeInOut(baseContext, pointAppointment, View.GONE)
        setToolbarIconsVisivility(true, false)
        findViewById<View>(R.id.lyTaxiSelected).visibility = View.GONE
        // clear() removes every marker from the map, so the stored marker references are dropped
        // to keep them from pointing at removed markers.
        mMap?.clear()
        markerAddressOriginSelected = null
        markerAddressDestinationSelected = null
        clearStack()
        findViewById<TextView>(R.id.appointmentPointText).visibility = View.GONE
    }

    /**
     * Pops the whole back stack, then removes any fragment added without it. The map fragment is
     * kept so mMap stays usable.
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
                    // Allowing state loss lets this run even after the activity state has been
                    // saved; the removal is then not restored.
                    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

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
                    // Request code 70 marks the return from the system location settings.
                    startActivityForResult(myIntent, 70)
                }
            }
        }
        if (!PermissionUtil.hasPermissions(this@MainActivity, LOCATION_PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                this@MainActivity,
                LOCATION_PERMISSIONS, REQUEST_LOCATION
            )
        } else if (mRequestingLocationUpdates) {
            getLastLocation()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // orderNowFragment is non-null once isVisible is true, so the != false check only passes
        // when it is resumed.
        if ((orderNowFragment?.isVisible == true && orderNowFragment?.isResumed != false) ||
            (cancelCreditCard && !UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET))
        ) {
            cancelCreditCard = false
            val ft = supportFragmentManager.beginTransaction()
            // This local shadows the cancelCreditCard field, which was already cleared on the line
            // above.
            val cancelCreditCard = AgrupationListDialogFragment()
            AgrupationListDialogFragment.setBack(true)
            cancelCreditCard.setMListener(object : AgrupationListDialogFragment.OnAgrupationSelectedListener {
                override fun onAgrupationClicked() {
                    onConfirmAddress()
                }

                override fun onBack() {
                    // Backing out of the dialog drops the in-process service and resets the screen
                    // to address selection.
                    modelView.serviceInProcess?.value = null
                    reStartView()
                }
            })
            cancelCreditCard.show(ft, "dialog_o")
        } else if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (modelView.selectionMode.value == null || modelView.selectionMode.value!! != 15) {
            // Even outside mode 15, the activity is only left when the shared-services endpoint is
            // unavailable.
            if (!UtilsFunction.isAvailableEndpoint("/shared_services", Method.GET)) {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
// Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        iconMenuPiggyBank = menu.findItem(R.id.action_piggy_bank)
        val superTaxi = findViewById<ImageButton>(R.id.nav_wallet)
        // nav_wallet is hidden every time the menu is built.
        UtilsFunction.hide(superTaxi)
        val config =
            FenrolixApplication.configurationApp?.walletConfig != null && FenrolixApplication.configurationApp?.walletConfig?.enable == true
        // The piggy-bank item is shown only when the wallet config is enabled and the
        // account-movements endpoint is available.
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

    private fun onNavigationItemSelected(item: MenuNavigation) {
        // Ids not listed here do nothing, but the drawer check below still runs.
        when (item.id) {
            "my_trips" -> showHistory()
            "payment_methods" -> showPaymentSelection()
            "favorites" -> showFavorites()
            "reservations" -> showSchedule()
            "club" -> openClub()
            "account" -> {
                // With several stored clients the account chooser opens; otherwise the login
                // screen.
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
            "legacy" -> UtilsFunction.openBrowser(this, UtilsFunction.conditionsTermsURL)
            "privacy" -> UtilsFunction.openBrowser(this, UtilsFunction.privacyURL)
            "help" -> UtilsFunction.openBrowser(this, UtilsFunction.helpMenuURL)

        }
        // The drawer is closed only when one of the ride-request endpoints is available.
        if (UtilsFunction.isAvailableEndpoint("/shared_service/{id}/request", Method.POST) ||
            UtilsFunction.isAvailableEndpoint("/services", Method.POST)
        ) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        }
    }

    private fun openWallet() {
        val client = FenrolixApplication.client
        // A null client or a false plusClub falls through to the regular wallet.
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

    private fun openAccounts(delete: Boolean) {
        val intent = Intent(this, AccountsActive::class.java)
        intent.putExtra("delete", delete)
        // Request code 600; the delete flag tells the accounts screen whether it is opened for
        // logout.
        startActivityForResult(intent, 600)
    }

    private fun showPaymentSelection() {
        val intent = Intent(this, PaymentMethodsActivity::class.java)
        intent.putExtra("LOCATION", modelView.idLocation)
        startActivity(intent)
    }

    private fun logOut() {
        // With several stored clients, logout goes through the accounts screen in delete mode
        // instead of the confirmation dialog.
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

    private fun onLogout() {
        // Preferences are cleared and login is opened only inside the deleteToken callback.
        // finish() keeps this screen from staying under the login screen.
        modelView.deleteToken {
            prefs.clearPreferences()
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // Set before getLastLocation so that the first location after a grant is treated
                // as the map's first.
                firstTimeMap = true
                getLastLocation()
            } else {
                permisionDenied = true
                Toast.makeText(baseContext, getString(R.string.error_no_permision_granted), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
