/*
 * Shows the detail screen for a club promotion. It reads the promo id and basic display values
 * from the launching intent and draws them at once. It then observes the view model's detail
 * request and, on success, fills in the description, address, contact data, coordinates, image
 * gallery and opening hours. Phone, share URL and coordinates start empty and only setData fills
 * them, so the buttons that use them toast or do nothing until data has arrived. The schedule
 * panel switches between today's hours and a seven-day list, redrawing the same container with an
 * animation each time. The ride option hands the club address back to the caller as a destination
 * and closes the screen.
 */
package com.fenroLix.view.club

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.databinding.ActivityDetailClubBinding
import com.fenroLix.databinding.ItemFoldedHorarioClubBinding
import com.fenroLix.databinding.ItemUnfoldedHorarioClubBinding
import com.fenroLix.datamodel.Address
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SearchAddressModel
import com.fenroLix.datamodel.promo.FrontBanner
import com.fenroLix.datamodel.promo.OpeningHours
import com.fenroLix.datamodel.promo.OpeningHoursDetail
import com.fenroLix.datamodel.promo.ResponseDetailPromo
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.callNumber
import com.fenroLix.utils.UtilsFunction.Companion.getCurrentDayOfWeekString
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.openLocationExternal
import com.fenroLix.utils.UtilsFunction.Companion.setImageUrl
import com.fenroLix.utils.UtilsFunction.Companion.shareIntent
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.adapter.ImagePromoAdapter
import com.fenroLix.view.report.ReportActivity
import com.fenroLix.view.wallet.WalletActivity
import com.fenroLix.view.wallet.WalletPlusActivity
import java.util.ArrayList
import java.util.Calendar

class DetailClubActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailClubBinding

    /**
     * This list instance is handed to adapterImagesPromo in initializeRecycler, and setData
     * appends to it before notifying. It must stay the same object, never reassigned, or the
     * adapter stops seeing the changes.
     */
    private var arrayImagesPromo = ArrayList<FrontBanner>()
    private lateinit var adapterImagesPromo: ImagePromoAdapter

    private lateinit var modelView: ClubModelView

    /**
     * True while the full weekly schedule is expanded. Only the toggle button in setSchedules
     * flips it.
     */
    private var desgloseHorario: Boolean = false

    private var name = ""
    /**
     * Starts as the intent's value, and setData overwrites it with "address zone". applyForService
     * uses it as the destination label.
     */
    private var location = ""
    private var url = ""
    private var phone = ""
    private var shareUrl = ""
    private var latitude = ""
    private var longitude = ""
    private var percent = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailClubBinding.inflate(layoutInflater)
        // Holds the enter transition until the hero image is ready. init resumes it from the
        // image-load callback passed to setImageUrl.
        supportPostponeEnterTransition()
        setContentView(binding.root)

        modelView = ViewModelProvider(this)[ClubModelView::class.java]
        // A missing extra becomes an empty id. It is assigned before init() calls
        // getDetailPromo().
        modelView.idPromo = intent.getStringExtra("id_promo") ?: ""
        name = intent.getStringExtra("name_promo") ?: ""
        location = intent.getStringExtra("location_promo") ?: ""
        url = intent.getStringExtra("url_promo") ?: ""
        percent = intent.getIntExtra("discount_promo", 0)

        initToolbar()
        // setData uses adapterImagesPromo, which is set only in initializeRecycler below. LiveData
        // hands values to an observer only once the activity is started, which is after onCreate
        // returns, so the adapter already exists when data arrives.
        init()
        initializeRecycler()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // findItem may return null, hence the safe call. The icon is tinted after inflation.
        val balance = menu.findItem(R.id.action_piggy_bank)?.icon
        ColorUtil.setColorMenuItem(balance, resources)
        return super.onCreateOptionsMenu(menu)
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.club)
        binding.toolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.toolbar.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_piggy_bank) openBalance()
            // Returns false, so the click counts as unhandled even after the wallet has opened.
            return@setOnMenuItemClickListener false
        }
    }

    private fun openBalance() {
        // Comparing with true sends a null client or a null plusClub flag to the regular wallet.
        if (FenrolixApplication.client?.plusClub == true){
            startActivity(Intent(this, WalletPlusActivity::class.java))
        }else{
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    private fun init(){
        binding.imagePromoDetail.setImageUrl(url) { supportStartPostponedEnterTransition() }
        binding.titlePromoDetail.text = name
        binding.textPercentPromoDetail.text = "${percent}%"

        binding.btnPhonePromoDetail.setOnClickListener {
            // phone stays empty until setData supplies a value, so taps made before the data loads
            // only show the toast.
            if (phone!=""){
                callNumber(phone)
            }else{
                longToast(R.string.phone_not_found)
            }
        }
        binding.btnShareClubDetail.setOnClickListener {
            openShare()
        }
        binding.btnLocationPromoDetail.setOnClickListener {
            openLocation()
        }
        binding.clickRideMeDetail.setOnClickListener {
            applyForService()
        }
        binding.buttonReport.setOnClickListener { openReport() }

        modelView.getDetailPromo().observe(this) {

            // Any other case, such as a non-success status or a success with null data, hides the
            // content and shows the failure text with the error message, which may be null.
            if (it.status == Resource.Status.SUCCESS && it.data != null) {

                binding.linearData.show()
                binding.progressPromo.hide()
                binding.textFailedData.hide()

                // it.data was checked for non-null in the condition above.
                setData(it.data!!)

            } else {

                binding.linearData.hide()
                binding.progressPromo.hide()
                binding.textFailedData.show()

                binding.textFailedData.text = it.error?.message

            }
        }

    }

    private fun openShare(){
        // Without a share URL from setData the tap does nothing.
        if (shareUrl!=""){
            val title = getString(R.string.share_promo_subject)
            val message = "${getString(R.string.share_promo_body)} $shareUrl"
            shareIntent(title, message)
        }
    }

    private fun openLocation(){
        // Both coordinates must be present. Otherwise the tap does nothing.
        if (latitude != "" && longitude != ""){
            openLocationExternal(latitude, longitude)
        }
    }

    private fun applyForService(){
        val title = getString(R.string.title_location_promo)
        val message = getString(R.string.message_location_promo)

        // Runs only when the dialog is confirmed. It packs the club as the destination Address of
        // a SearchAddressModel under SEARCHMODEL_EXTRA, returns it as RESULT_OK and finishes. Only
        // a caller that started this screen for a result receives it.
        UtilsFunction.showDialogAlert(this, title, message, true){
            val data = Intent()
            val searchAddressModel = SearchAddressModel()
            val destination = Address(location, latitude = latitude, longitude = longitude)
            searchAddressModel.modeSelection = 13
            searchAddressModel.addresDestination = destination
            data.putExtra("SEARCHMODEL_EXTRA", searchAddressModel)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun openReport(){
        startActivity(Intent(this, ReportActivity::class.java).putExtra("mode", "new_ticket"))
    }

    private fun setData(promo: ResponseDetailPromo){
        binding.discountPromoDetail.text = promo.description
        binding.infoPromoDetail.text = promo.storeDescription

        // A null zone leaves a trailing space. For example, address "Main 1" with zone null gives
        // "Main 1 ".
        location = "${promo.address} ${when {
            promo.zone != null -> promo.zone
            else -> ""
        }}"

        // A label is shown only when a zone exists. Otherwise it is hidden, not blanked.
        when {
            promo.zone != null -> binding.locationPromoDetail.text = promo.zone ?: ""
            else -> binding.locationPromoDetail.hide()
        }

        // A null endsAt passes an empty string to formatDate.
        binding.termsPromoDetail.text ="${getString(R.string.text_finalize_promo)} ${UtilsFunction.formatDate(promo.endsAt ?: "", 1)}"

        phone = promo.phone ?: ""
        shareUrl = promo.shareUrl ?: ""
        latitude = promo.latitude ?: ""
        longitude = promo.longitude ?: ""

        // Prefers the original size over medium. With neither present, an empty URL is passed on.
        val imageUrl = when {
            promo.front_banner?.original != null -> promo.front_banner?.original!!
            promo.front_banner?.medium != null -> promo.front_banner?.medium!!
            else -> ""
        }
        binding.imagePromoDetail.setImageUrl(imageUrl)
        setSchedules(promo.openingHours)
        // The gallery is filled only when there are extra banners. The front banner comes first,
        // but only if it has a medium size: two banners plus such a front banner give three items.
        // Each call appends to the existing list.
        if (promo.banners.size != 0) {
            if (promo.front_banner?.medium != null) arrayImagesPromo.add(promo.front_banner!!)
            arrayImagesPromo.addAll(promo.banners)
            adapterImagesPromo.notifyDataSetChanged()
        }
    }

    private fun initializeRecycler(){
        // Tapping a thumbnail shows it in the main image, using the same original-then-medium
        // preference as setData.
        adapterImagesPromo = ImagePromoAdapter(arrayImagesPromo) { image, _ ->
            val url = when {
                image.original != null -> image.original!!
                image.medium != null -> image.medium!!
                else -> ""
            }
            binding.imagePromoDetail.setImageUrl(url)
        }
        binding.listImagesClubDetail.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
            adapter = adapterImagesPromo
            recycledViewPool.clear()
        }
    }

    private fun setSchedules(horario: OpeningHours){
        // The panel starts folded with a down arrow. Each click flips desgloseHorario and redraws
        // the panel in the other mode.
        setCurrentScheduled(horario)
        binding.imageArrowHorario.setImageResource(R.drawable.ic_keyboard_arrow_down_24)
        binding.btnOpenHorarioDetail.setOnClickListener {
            if (!desgloseHorario){
                desgloseHorario = true
                setUnfoldedScheduled(horario)
                binding.imageArrowHorario.setImageResource(R.drawable.ic_keyboard_arrow_up_24)
            }else{
                desgloseHorario = false
                setCurrentScheduled(horario)
                binding.imageArrowHorario.setImageResource(R.drawable.ic_keyboard_arrow_down_24)
            }
        }
    }

    private fun setUnfoldedScheduled(horario: OpeningHours){
        // Clears the container and then rebuilds one row per day.
        binding.linearHorarioDetail.removeAllViews()

        // The list must stay Monday-first, because getDayOfWeekString maps each index to its day
        // label by position.
        val daysOfWeek = arrayListOf(horario.monday, horario.tuesday, horario.wednesday, horario.thursday, horario.friday, horario.saturday, horario.sunday)

        for (i in daysOfWeek.indices) {

            val item = daysOfWeek[i]

            val view = ItemUnfoldedHorarioClubBinding.inflate(LayoutInflater.from(this), null, false)

            // Any non-null closed value marks the day closed, whatever that value holds.
            when {
                item.closed != null -> {
                    view.viewClosedHorario.show()
                    view.viewOpenHorario.hide()
                }
                else -> {
                    view.viewClosedHorario.hide()
                    view.viewOpenHorario.show()
                }
            }

            view.textDayFrom.text = item.from ?: ""
            // Missing times show as blank text.
            view.textDayTo.text = item.to ?: ""

            val currentDay = getDayOfWeekString(i)

            view.textDayOpen.text = currentDay
            view.textDayClosed.text = currentDay

            binding.linearHorarioDetail.addView(view.root)

        }

        // Animates the container open to fit its new rows.
        UtilsFunction.expandedAnimationViewHeight(binding.linearHorarioDetail, 85)
    }

    // Index 0 is Monday; shifting by 2 lines it up with Calendar.MONDAY.
    private fun getDayOfWeekString(i: Int): String {
        // For example, i = 0 gives 2, which is Calendar.MONDAY, and i = 5 gives SATURDAY. i = 6
        // gives 8, which matches no constant and falls to Sunday.
        return when (i + 2) {
            Calendar.MONDAY -> {
                getString(R.string.monday)
            }
            Calendar.TUESDAY -> {
                getString(R.string.tuesday)
            }
            Calendar.WEDNESDAY -> {
                getString(R.string.wednesday)
            }
            Calendar.THURSDAY -> {
                getString(R.string.thursday)
            }
            Calendar.FRIDAY -> {
                getString(R.string.friday)
            }
            Calendar.SATURDAY -> {
                getString(R.string.saturday)
            }
            else -> {
                getString(R.string.sunday)
            }
        }
    }

    private fun setCurrentScheduled(horario: OpeningHours){
        // The row is inflated at once but filled and added only inside the callback passed to
        // reduceAnimationViewHeight.
        val viewCurrent = ItemFoldedHorarioClubBinding.inflate(LayoutInflater.from(this), null, false)

        UtilsFunction.reduceAnimationViewHeight(binding.linearHorarioDetail, 85) {

            val currantDay = getCurrentDayOfWeek(horario)

            binding.linearHorarioDetail.removeAllViews()

            viewCurrent.textDayClosedFolded.text = getCurrentDayOfWeekString()
            // The open/closed label is red in both states.
            viewCurrent.textDayOpenFolded.setTextColor(ContextCompat.getColor(this, R.color.rojo_fenrolix))
            viewCurrent.textDayFromFolded.text = currantDay.from ?: ""
            viewCurrent.textDayToFolded.text = currantDay.to ?: ""
            // A missing bound defaults to "00:00" before checkCurrentTime decides between the open
            // and closed labels.
            viewCurrent.textDayOpenFolded.text = getString(
                if (UtilsFunction.checkCurrentTime(currantDay.from ?: "00:00", currantDay.to ?: "00:00"))
                    R.string.open else R.string.closed
            )

            // These views follow the closed flag only, independent of the time-based text set just
            // above.
            when {
                currantDay.closed != null -> {
                    viewCurrent.viewClosedHorarioFolded.show()
                    viewCurrent.viewOpenHorarioFolded.hide()
                }
                else -> {
                    viewCurrent.viewClosedHorarioFolded.hide()
                    viewCurrent.viewOpenHorarioFolded.show()
                }
            }

            binding.linearHorarioDetail.addView(viewCurrent.root)

        }
    }

    private fun getCurrentDayOfWeek(horario: OpeningHours): OpeningHoursDetail{
        // Calendar.DAY_OF_WEEK uses the device's default time zone, and its Sunday value is 1.
        // That value matches no branch above, so Sunday is handled by else.
        return when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> {
                horario.monday
            }
            Calendar.TUESDAY -> {
                horario.tuesday
            }
            Calendar.WEDNESDAY -> {
                horario.wednesday
            }
            Calendar.THURSDAY -> {
                horario.thursday
            }
            Calendar.FRIDAY -> {
                horario.friday
            }
            Calendar.SATURDAY -> {
                horario.saturday
            }
            else -> {
                horario.sunday
            }
        }
    }

}
