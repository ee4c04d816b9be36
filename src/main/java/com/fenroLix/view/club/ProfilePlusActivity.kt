/*
 * Shows and edits the merchant's business profile. It loads the profile through ClubModelView when
 * the screen opens and sends every field back through updateProfilePlus when the button is
 * pressed. A loaded or saved ResponseProfilePlus goes through setData, which fills the text
 * fields, the map point, the seven day rows and the checked tag ids. latitude and longitude are
 * strings shared by the map's tap listener, setData and the update call. The tags list holds the
 * checked ids and is changed both by setData and by the check boxes that setTags builds.
 */
package com.fenroLix.view.club

import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.databinding.ActivityProfilePlusBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.promo.OpeningHoursDetail
import com.fenroLix.datamodel.promo.ResponseProfilePlus
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The merchant's business profile: name, description, address and its point on the map, opening
 * hours per day, categories, and how complete the profile is. Create-promo opens at 100%.
 */
class ProfilePlusActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfilePlusBinding
    private lateinit var modelView: ClubModelView
    private val tags = ArrayList<String>()
    /**
     * Kept as text, as received and as sent. An empty or non-numeric value means there is no
     * point, and showPoint then draws nothing.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Null until getMapAsync delivers the map, so showPoint's map calls do nothing before then.
     */
    private var map: GoogleMap? = null

    /** From, to and closed of each day, Monday first as updateProfilePlus takes them. */
    private val days get() = with(binding) {
        // Built again from the binding on every read, so it must not be read before onCreate
        // assigns binding.
        listOf(
            Triple(textDayFromMonday, textDayToMonday, cbMonday), Triple(textDayFromTuesday, textDayToTuesday, cbTuesday),
            Triple(textDayFromWednesday, textDayToWednesday, cbWednesday), Triple(textDayFromThursday, textDayToThursday, cbThursday),
            Triple(textDayFromFriday, textDayToFriday, cbFriday), Triple(textDayFromSaturday, textDayToSaturday, cbSaturday),
            Triple(textDayFromSunday, textDayToSunday, cbSunday)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilePlusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modelView = ViewModelProvider(this)[ClubModelView::class.java]
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.access_plus)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        // Email and phone come from the stored client and are shown read-only. updateProfile does
        // not send them.
        binding.edtEmail.setText(prefs.client.email)
        binding.edtPhone.setText(prefs.client.phone)
        binding.edtEmail.isEnabled = false
        binding.edtPhone.isEnabled = false
        initMap()
        binding.btnUpdateProfile.setOnClickListener { updateProfile() }

        // The dialog is dismissed on any result. A response that succeeds but carries no data is
        // handled as a failure, with a generic text when there is no error message.
        val progress = UtilsFunction.showProgressDialog(this, getString(R.string.loading))
        modelView.getProfilePlus().observe(this) {
            progress.dismiss()
            if (it.status == Resource.Status.SUCCESS && it.data != null) setData(it.data)
            else longToast(it.error?.message ?: "Error")
        }
    }

    private fun initMap() {
        val fragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map, fragment).commit()
        fragment.getMapAsync { googleMap ->
            map = googleMap
            // The map may arrive after the profile has loaded, so the stored point is drawn here
            // as well as in setData. Whichever happens last shows it.
            showPoint()
            // A tap places the business there.
            googleMap.setOnMapClickListener {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
                showPoint()
            }
        }
    }

    private fun showPoint() {
        // Returns early when either coordinate does not parse, for example an empty string from a
        // profile with no location. The map is cleared first so only one marker is left, and the
        // camera zooms to level 15 on it.
        val point = LatLng(latitude.toDoubleOrNull() ?: return, longitude.toDoubleOrNull() ?: return)
        map?.clear()
        map?.addMarker(MarkerOptions().position(point))
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15f))
    }

    private fun setData(data: ResponseProfilePlus) {
        // For example, a completion of 80 shows "80%" and the completion message, while 100 hides
        // the message.
        binding.completionProfilePlus.text = "${data.plusClubCompletion}%"
        if (data.plusClubCompletion < 100) binding.messageProfilePlus.show() else binding.messageProfilePlus.hide()
        // Without plusClub only the completion is updated, and the fields keep whatever they held.
        val profile = data.plusClub ?: return
        binding.edtNameBusiness.setText(profile.plusClubVisibleName)
        binding.edtDescriptionBusiness.setText(profile.plusClubDescription)
        binding.edtAddress.setText(profile.plusClubAddress)
        // Null coordinates become empty strings, so showPoint skips drawing.
        latitude = profile.plusClubLatitude ?: ""
        longitude = profile.plusClubLongitude ?: ""
        showPoint()
        val hours = profile.plusClubOpeningHours
        // zip pairs the server's days with the row triples in the same Monday-first order. A day
        // counts as closed whenever its closed value is non-null, whatever that value holds.
        listOf(hours.monday, hours.tuesday, hours.wednesday, hours.thursday, hours.friday, hours.saturday, hours.sunday)
            .zip(days) { day: OpeningHoursDetail, (from, to, closed) ->
                from.setText(day.from)
                to.setText(day.to)
                closed.isChecked = day.closed != null
            }
        tags.clear()
        // A tag without an id is stored as an empty string.
        profile.tags?.forEach { tags.add(it.id ?: "") }
        setTags()
    }

    /** The club's categories as check boxes, the profile's own checked. */
    private fun setTags() {
        // Cleared first so that calling setData again after a save does not duplicate the boxes.
        // If modelView.tags is empty, no boxes are added.
        binding.gridTags.removeAllViews()
        modelView.tags.forEach { tag ->
            val check = CheckBox(this)
            check.text = tag.name ?: ""
            // The checked state is set before the listener is attached, so this initial state adds
            // no duplicate id to tags.
            check.isChecked = tags.contains(tag.id)
            // Checking a box adds the id. Unchecking removes one occurrence of it.
            check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) tags.add(tag.id ?: "") else tags.remove(tag.id)
            }
            binding.gridTags.addView(check)
        }
    }

    private fun updateProfile() {
        // Index 0 is Monday through 6 for Sunday, matching the order of days.
        fun from(i: Int) = days[i].first.text.toString()
        fun to(i: Int) = days[i].second.text.toString()
        fun closed(i: Int) = days[i].third.isChecked
        val progress = UtilsFunction.showProgressDialog(this, getString(R.string.sent_report))
        // Arguments follow updateProfilePlus's order: name, description, the from, to and closed
        // values of each day, tags, address, then the coordinates. The coordinates are whatever
        // setData or the last map tap left, possibly empty.
        modelView.updateProfilePlus(text(binding.edtNameBusiness), text(binding.edtDescriptionBusiness),
            from(0), to(0), closed(0), from(1), to(1), closed(1), from(2), to(2), closed(2), from(3), to(3), closed(3),
            from(4), to(4), closed(4), from(5), to(5), closed(5), from(6), to(6), closed(6),
            tags, text(binding.edtAddress), latitude, longitude).observe(this) {
            progress.dismiss()
            if (it.status == Resource.Status.SUCCESS && it.data != null) {
                // The profile returned by the server is applied again, so the fields and the
                // completion show what was stored.
                setData(it.data)
                longToast(R.string.title_done)
            } else longToast(it.error?.message ?: "Error")
        }
    }

    private fun text(view: EditText) = view.text.toString()
}
