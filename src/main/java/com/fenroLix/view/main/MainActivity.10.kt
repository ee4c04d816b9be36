package com.fenroLix.view.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.utils.Method
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.directSelection.InfoTaxiFragment
import com.fenroLix.view.orderNow.OrderNowFragment
import com.fenroLix.view.prepaid.PrePaidFragment
import com.fenroLix.view.rating.RateServiceFragment
import com.fenroLix.view.serviceFinished.ServiceFinishedFragment
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment
import com.fenroLix.view.serviceWaitingTaxi.SearchingTaxiFragment
import com.fenroLix.view.taxiAcceptedService.TaxiComingFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

class MainActivity : AppCompatActivity(), OnMapReadyCallback, SelectionOriginDestinationFragment.OnSelectionDirectionFragment, OrderNowFragment.OnOrderNowFragmentListener, CancelationReasonDialogFragment.ListenerCancelationReason, OnViewHasChanged, ServiceFinishedFragment.OnServiceIsFinished, RateServiceFragment.OnServiceRated, GoogleMap.OnMarkerClickListener, InfoTaxiFragment.OnTaxiInfoListener, GoogleMap.OnMapClickListener {

    private lateinit var toggle: ActionBarDrawerToggle
    private var dialogCreditCard: MaterialDialog? = null
    private var iconMenuPiggyBank: MenuItem? = null


    private val TAG_FRAGMENTSEARCHING = "selecting"
    private val TAG_FRAGMENTSEARCHTAXI = "searching_taxi"

    private val TAG_FRAGMENT_TAXICOMING = "fragment_taxicoming"
    private val TAG_FRAGMENT_INFOTAXI = "fragment_infotaxi"
    private val TAG_FRAGMENT_RATE = "fragment_rate"

    private var comingFragment: TaxiComingFragment? = null
    private var markerTaxiSelected: Marker? = null

    private var broadCastUpdate: UpdateServiceBroadCast? = null
    lateinit internal var modelView: MainModelView



    // Public API

    override fun onFinishServiceButton() {
        // The rate endpoint is checked first; the callback is removed on both paths.
        val res = UtilsFunction.isAvailableEndpoint("/service/{id}/rate", Method.POST)
        modelView.removeCallback()
        when (res) {
            // A rating screen is shown only when the POST rate endpoint is available.
            true -> {
                showRatingFragment()
            }

            false -> {
                onServiceFinisgRating() // User has not able to use the rating service
            }
        }
    }

    override fun onServiceFinisgRating() {
        // The service is cleared before the view is reset.
        modelView.serviceInProcess?.value = null
        reStartView()
        launchRateApp()
    }

    override fun onTaxiSelected(confirm: Boolean) {

        if (confirm) {
            findViewById<View>(R.id.lyTaxiSelected).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textLicenseSelected).text = modelView.taxi?.value?.license
            // Only an avatar that is present but empty skips loading
            if (modelView.taxi?.value?.avatar?.isEmpty() != true) {
                Picasso.get().load(modelView.taxi?.value?.avatar).error(R.drawable.ic_placeholder_profile).into(findViewById<CircleImageView>(R.id.imageAvatarDriverSelected))
            }
        }

        // This runs whether or not the taxi was confirmed, so the info panel always closes. The
        // marker is hidden and cleared only when that panel was found.
        supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_INFOTAXI)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
            markerTaxiSelected?.hideInfoWindow()
            markerTaxiSelected = null
        }

    }

    override fun onViewHeigthChanged() {}

    override fun viewHasChange() {}

    /////////////////////////////
    ////// PRIVATE API //////////
    /////////////////////////////

    private fun setToolbarIconsVisivility(iconsAreVisible: Boolean, isBackNavegationAvailable: Boolean) {
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setVisible(iconsAreVisible, iconsAreVisible)
        if (iconsAreVisible) {
            // The wallet icon needs both the wallet config enabled and the movements endpoint. A
            // null config hides it.
            if (FenrolixApplication.configurationApp?.walletConfig?.enable == true && UtilsFunction.isAvailableEndpoint("/account/movements/{id}", Method.GET)) {
                iconMenuPiggyBank?.isVisible = true
            } else {
                iconMenuPiggyBank?.isVisible = false
            }
            // The drawer indicator always ends as the inverse of back navigation. It is turned off
            // before the up arrow is enabled, and turned on only after the up arrow is disabled,
            // so the two are never enabled together.
            if (isBackNavegationAvailable) {
                toggle.isDrawerIndicatorEnabled = !isBackNavegationAvailable
            }
            // Throws if no action bar has been set, unlike the hidden branch below.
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

    private fun updateViewServiceInterrupted(status: Int) {
        val titleStatusService = UtilsFunction.getTitleStatusService(status, this)
        UtilsFunction.showDialogAlert(this, "", titleStatusService)
        reStartView()
    }

    private fun updatePrepaidFragment(status: Int, canBePaid: Boolean) {
        // SearchingTaxiFragment uses the same tag. If that one is attached, this cast throws
        // ClassCastException.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENTSEARCHING) as PrePaidFragment?
        if (fragment != null && fragment.isAdded) {
            fragment.updateUI(status, canBePaid)
        } else {
            val prePaidFragment = PrePaidFragment()
            // Goes on the back stack under a name different from its fragment tag, so Back can pop
            // it. The taxi-coming and rating fragments are not stacked.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, prePaidFragment, TAG_FRAGMENTSEARCHING).addToBackStack(TAG_FRAGMENTSEARCHTAXI).commit()
        }
    }

    private fun updateWaitingFragment(status: Int) {
        // PrePaidFragment uses the same tag. If that one is attached, this cast throws
        // ClassCastException.
        val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENTSEARCHING) as SearchingTaxiFragment?
        if (fragment != null && fragment.isAdded) {
            fragment.updateUI(status)
        } else {
            val searchingTaxiFragment = SearchingTaxiFragment()
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, searchingTaxiFragment, TAG_FRAGMENTSEARCHING).addToBackStack(TAG_FRAGMENTSEARCHTAXI).commit()
        }
    }

    private fun updateServiceInProcessFragment(status: Int) {
        // Looked up again on every call so the field never refers to a fragment that was replaced.
        comingFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_TAXICOMING) as TaxiComingFragment?
        if (comingFragment?.isAdded == true) {
            comingFragment?.updateUI(status)
        } else {
            val taxiComingFragment = TaxiComingFragment()
            comingFragment = taxiComingFragment
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, taxiComingFragment, TAG_FRAGMENT_TAXICOMING).commit()
        }
    }

    private fun showRatingFragment() {
        val RateServiceFragment = RateServiceFragment()
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down).replace(com.libercab.ontime.customer.R.id.container_selector, RateServiceFragment, TAG_FRAGMENT_RATE).commit()
    }

    private fun buildLocationSettingsRequest() {}

    inner class UpdateServiceBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The actions are checked separately, and each one triggers only its own refresh.
            if (intent.action == "update_service") {
                modelView.updateNowServiceStatus()
            }
            if (intent.action == "update_num_scheduled") {
                getNumScheduled()
            }
            if (intent.action == "in_process") {
                getServiceInProgress()
            }
        }
    }


    /////////////////////////////
    ////// LIFE CYCLE  //////////
    /////////////////////////////

    override fun onResume() {
        super.onResume()
        // The receiver is registered here and unregistered in onPause, so broadcasts are handled
        // only while the activity is resumed.
        broadCastUpdate = UpdateServiceBroadCast()
        val intentFilter = IntentFilter()
        intentFilter.addAction("update_service")
        intentFilter.addAction("update_num_scheduled")
        intentFilter.addAction("in_process")
        registerReceiver(broadCastUpdate, intentFilter)

        // Refreshing on every resume catches up on count updates broadcast while the receiver was
        // unregistered.
        getNumScheduled()
    }

    override fun onPause() {
        super.onPause()
        broadCastUpdate?.let {
            unregisterReceiver(it)
        }
    }


    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dialogCreditCard?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        super.onDestroy()
    }
}
