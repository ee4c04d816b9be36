/*
 * Runs the club screen: it checks location permission, passes the last known location to the
 * activity-scoped ClubModelView, and fills the container with either a promo ad fragment or the
 * club list. When the ad fragment calls onFinishAds, the club list replaces it. A result arriving
 * with RESULT_OK and a SEARCHMODEL_EXTRA is passed unchanged to this activity's caller, and the
 * screen closes. Destroying the activity clears the selected tag in prefs.
 */
package com.fenroLix.view.club

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.databinding.ActivityClubBinding
import com.fenroLix.prefs
import com.fenroLix.utils.PermissionUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class ClubActivity : AppCompatActivity(), ViewAdsClubFragment.OnFinishAds {
    /**
     * The location client is created only when PermissionUtil.hasPermissions passes for this
     * array.
     */
    private val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private var adsFragment: ViewAdsClubFragment? = null
    private var clubFragment: ClubFragment? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var modelView: ClubModelView
    private lateinit var binding: ActivityClubBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ViewModelProvider(this) scopes ClubModelView to this activity, so the instance and its
        // location survive configuration changes.
        modelView = ViewModelProvider(this).get(ClubModelView::class.java)

        if (PermissionUtil.hasPermissions(this, LOCATION_PERMISSIONS)) {
            initLocationClient()
        } else {
            Toast.makeText(
                baseContext,
                baseContext.getString(R.string.permissions_location_not_granted), Toast.LENGTH_SHORT
            ).show()
            finish()
        }

        // The ads fragment comes first only when a presentation image is configured. A missing
        // configuration, missing plusClub or empty image goes straight to the club list. A recreated
        // activity keeps the fragment it restores.
        if (savedInstanceState != null) return
        // Comparing with == false makes a null anywhere in the safe-call chain count as no image.
        if (FenrolixApplication.configurationApp?.plusClub?.presentationImage?.isNullOrEmpty() == false) {
            adsFragment()
        } else {
            clubFragment()
        }
    }

    /**
     * The permission check in onCreate guards this call. lastLocation can deliver null when no
     * location is known, and initLocation then leaves the view model without a location.
     */
    @SuppressLint("MissingPermission")
    private fun initLocationClient() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                modelView.initLocation(location)
            }
    }

    private fun adsFragment() {
        adsFragment = ViewAdsClubFragment()
        // The reference is kept so that onBackPressed can check whether this fragment is still
        // attached.
        setFragment(adsFragment!!)
    }

    private fun clubFragment() {
        clubFragment = ClubFragment()
        setFragment(clubFragment!!)
    }

    /**
     * Each call replaces whatever the container holds with a fade and records the swap on the back
     * stack.
     */
    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            .replace(R.id.container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Called by ViewAdsClubFragment when its ad is done, and swaps in the club list.
     */
    override fun onFinishAds() {
        clubFragment()
    }

    /**
     * A "ride me" from a promo's detail goes on to this screen's caller as its result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or an OK result without that extra, leaves this screen open.
        if (resultCode == RESULT_OK && data?.hasExtra("SEARCHMODEL_EXTRA") == true) {
            setResult(RESULT_OK, data)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the ads fragment is shown
        if (adsFragment != null && adsFragment!!.isAdded) return
        // finish closes the whole activity and does not pop fragment back stack entries.
        finish()
    }

    override fun onDestroy() {
        // This also runs when the activity is recreated after a configuration change, so the tag
        // is cleared then too.
        prefs.clearSelectedTag()
        super.onDestroy()
    }
}
