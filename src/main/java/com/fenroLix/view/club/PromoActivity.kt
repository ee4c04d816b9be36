/*
 * Lets a user create, edit or delete a discount promotion made of a description, start and end
 * dates, a percentage, checked tags, a required main image and up to six extra images. When the
 * intent carries an id, the detail is loaded through ClubModelView and the form is filled with
 * remote image URLs; otherwise the form starts empty. Picked or captured images are stored as
 * local files in a folder named from "promo", an optional "main" marker and the promo id, and
 * validateItems rereads that folder to redraw each slot. When a local file replaces a slot's
 * remote URL, the URL is cleared and its server id goes into deleteBanners, which is sent with the
 * update.
 */
package com.fenroLix.view.club

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.apijson.ProgressRequestBody
import com.fenroLix.databinding.ActivityPromoBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.TagsPromo
import com.fenroLix.datamodel.promo.FrontBanner
import com.fenroLix.datamodel.promo.ResponseDetailPromo
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.convertDate
import com.fenroLix.utils.UtilsFunction.Companion.convertDateTime
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.setImageFile
import com.fenroLix.utils.UtilsFunction.Companion.setImageUrl
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.UtilsFunction.Companion.showDatePicker
import com.fenroLix.view.adapter.PictureSelectionAdapter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class PromoActivity : AppCompatActivity(), ProgressRequestBody.UploadCallBacks {

    lateinit var binding: ActivityPromoBinding
    private var dialog: MaterialDialog? = null
    private var pDialog: MaterialDialog? = null
    private lateinit var modelView : ClubModelView
    /**
     * Local file for the main slot, set only by validateItems; when it is null, validateData
     * requires bannerMain to hold a remote URL.
     */
    var frontFile : File? = null
    /**
     * Target of the pending camera capture, kept across the startActivityForResult round trip so
     * onActivityResult can refresh it.
     */
    private var photoFile : File? = null

    /**
     * On Android 13 and later the media-images read permission replaces the legacy storage pair;
     * the camera permission is requested in both cases.
     */
    private val STORAGE_PERMISION = if (UtilsFunction.isAndroidT){
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }else{
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Request codes that tell the two activity results and the permission request apart.
     */
    private val INTENT_CAMERA = 100
    private val INTENT_GALLERY = 101
    private val INTENT_PERMISSION = 200
    /**
     * Server ids of images to remove, filled whenever a slot's remote image is deleted or
     * replaced, and passed only to updatePromo.
     */
    private var deleteBanners = ArrayList<String>()
    /**
     * Ids of the checked tags, kept in sync by the checkboxes built in setTags; must be non-empty
     * to submit.
     */
    private var tags = ArrayList<String>()
    private var frontBanner : FrontBanner? = null
    /**
     * Local files for the six extra slots, reloaded on each validateItems call; sent as uploads
     * and used as the total in the upload progress text.
     */
    var listBannersFiles = listOf<File>()
    /**
     * Server banners in slot order: index 0 feeds banner1 and imageItem1, up to index 5 for
     * banner6.
     */
    private var listBanners = ArrayList<FrontBanner>()
    /**
     * Slot name remembered for the gallery result, since onActivityResult only receives the chosen
     * content URI.
     */
    private var imageGallery = ""
    /**
     * "main" while the main slot is being edited, otherwise empty; it becomes part of the folder
     * name, so the main image is stored apart from the six extra ones.
     */
    private var isMain = ""
    /**
     * Remote URLs currently shown per slot; an empty string means the slot has no server image.
     */
    var bannerMain = ""
    var banner1 = ""
    var banner2 = ""
    var banner3 = ""
    var banner4 = ""
    var banner5 = ""
    var banner6 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modelView = ViewModelProvider(this)[ClubModelView::class.java]
        // An empty id means create mode; every later choice between new and edit compares idPromo
        // against "".
        modelView.idPromo = intent.getStringExtra("id_promo") ?: ""
        initToolbar()
        init()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(if (modelView.idPromo != "") R.string.edit_promo else R.string.new_promo)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun init(){
        // Default of 5 percent, the same fallback setData uses when the server returns no
        // discount.
        binding.percentPromo.setPercent(5)
        // Draws the tag checkboxes from the view model's list at once; in edit mode setData
        // redraws them from the loaded promo.
        setTags(modelView.tags)
        // Both a click and gaining focus open the picker; validateDate writes the chosen day as
        // dd/MM/yyyy text, which sendPromo and updatePromo later pass through convertDateTime.
        binding.edtStartPromo.setOnClickListener { showDatePicker(false) { year, month, day -> validateDate(year, month, day, binding.edtStartPromo) } }
        binding.edtStartPromo.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDatePicker(false) { year, month, day -> validateDate(year, month, day, binding.edtStartPromo) } }
        binding.edtEndPromo.setOnClickListener { showDatePicker(false) { year, month, day -> validateDate(year, month, day, binding.edtEndPromo) } }
        binding.edtEndPromo.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showDatePicker(false) { year, month, day -> validateDate(year, month, day, binding.edtEndPromo) } }
        binding.btnSendPromo.setText(if (modelView.idPromo != "") R.string.update_promo else R.string.send_promo)
        binding.btnSendPromo.setOnClickListener { validateData() }
        if (modelView.idPromo != "") binding.btnDeletePromo.show()
        binding.btnDeletePromo.setOnClickListener { validateDeletePromo() }
        // Only in edit mode; on failure or empty data an alert is shown, and closing it finishes
        // the activity.
        if (modelView.idPromo != ""){
            modelView.getDetailPromo().observe(this, Observer {
                if (it.status == Resource.Status.SUCCESS && it.data != null){
                    setData(it.data!!)
                }else{
                    UtilsFunction.showDialogAlert(this@PromoActivity, getString(R.string.taxicoming_message),
                        it.error?.message ?: "Error", false) { finish() }
                }
            })
        }
        // If permissions are missing, they are requested and the action is dropped, so the user
        // has to tap the slot again after granting. Each banner string is read at click time, so
        // isExists sees the slot's current remote URL.
        binding.cardImageMain.setOnClickListener { verifyPermission { captureImage("imageItemMain", bannerMain, "main") } }
        binding.cardImage1.setOnClickListener { verifyPermission { captureImage("imageItem1", banner1) } }
        binding.cardImage2.setOnClickListener { verifyPermission { captureImage("imageItem2", banner2) } }
        binding.cardImage3.setOnClickListener { verifyPermission { captureImage("imageItem3", banner3) } }
        binding.cardImage4.setOnClickListener { verifyPermission { captureImage("imageItem4", banner4) } }
        binding.cardImage5.setOnClickListener { verifyPermission { captureImage("imageItem5", banner5) } }
        binding.cardImage6.setOnClickListener { verifyPermission { captureImage("imageItem6", banner6) } }
    }

    /**
     * isMain is set first because openCamera, deleteImage and the gallery copy all build the
     * folder name from it. getPictureOptions is told whether the slot already holds an image,
     * either a remote URL or a local file.
     */
    fun captureImage(image : String, banner : String, main : String = "") {
        isMain = main
        val options = UtilsFunction.getPictureOptions(this, isExists(image, main, banner))
        dialog = MaterialDialog.Builder(this)
            .title(getString(R.string.profile_select_picture_title))
            .adapter( PictureSelectionAdapter(options) { item ->
                when (item.icon) {
                    // The chosen option is matched by its icon resource, not by its position in
                    // the list.
                    R.drawable.ic_photo_library_white_24dp -> openGallery(image)
                    R.drawable.ic_photo_camera_white_24dp -> openCamera(image)
                    R.drawable.ic_delete_white_24dp -> deleteImage(image)
                }
                dialog?.dismiss()
            }, null)
            .negativeText(getString(R.string.dialog_button_cancel))
            .onNegative { dialog, _ -> dialog.dismiss() }
            .autoDismiss(true)
            .show()
    }

    /**
     * Removes the slot's local file, then, if the slot still showed a server image, clears its URL
     * and queues its server id. For example, deleting imageItem3 while banner3 is set queues
     * listBanners[2].id. The main slot's views are not toggled here; validateItems shows its hint
     * because bannerMain is now empty and no file remains.
     */
    private fun deleteImage(image: String) {
        FileUtils.deleteFile(this, getFile(image, isMain))
        if (image == "imageItemMain" && bannerMain != ""){
            bannerMain = ""
            deleteBanners.add(frontBanner?.id!!)
        }
        if (image == "imageItem1" && banner1 != ""){
            banner1 = ""
            deleteBanners.add(listBanners[0].id!!)
            binding.imageItem1Hint.show()
            binding.imageItem1.hide()
        }
        if (image == "imageItem2" && banner2 != ""){
            banner2 = ""
            deleteBanners.add(listBanners[1].id!!)
            binding.imageItem2Hint.show()
            binding.imageItem2.hide()
        }
        if (image == "imageItem3" && banner3 != ""){
            banner3 = ""
            deleteBanners.add(listBanners[2].id!!)
            binding.imageItem3Hint.show()
            binding.imageItem3.hide()
        }
        if (image == "imageItem4" && banner4 != ""){
            banner4 = ""
            deleteBanners.add(listBanners[3].id!!)
            binding.imageItem4Hint.show()
            binding.imageItem4.hide()
        }
        if (image == "imageItem5" && banner5 != ""){
            banner5 = ""
            deleteBanners.add(listBanners[4].id!!)
            binding.imageItem5Hint.show()
            binding.imageItem5.hide()
        }
        if (image == "imageItem6" && banner6 != ""){
            banner6 = ""
            deleteBanners.add(listBanners[5].id!!)
            binding.imageItem6Hint.show()
            binding.imageItem6.hide()
        }
        validateItems()
    }

    /**
     * The slot's own file path is handed to the camera app through a FileProvider URI, so the
     * photo lands directly where validateItems looks for it.
     */
    private fun openCamera(image: String) {
        photoFile = getFile(image, isMain)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Starting the intent only when some activity can handle it avoids a crash on devices
        // without a camera app.
        if (intent.resolveActivity(packageManager) != null) {
            val photoURI = FileProvider.getUriForFile(this, "com.libercab.ontime.customer", photoFile!!)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(intent, INTENT_CAMERA)
        } else {
            longToast(R.string.failed_open_camera)
        }
    }

    /**
     * The chosen image is not read here; onActivityResult copies it under the name kept in
     * imageGallery.
     */
    private fun openGallery(image: String) {
        imageGallery = image
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(Intent.createChooser(intent, getString(R.string.profile_select_picture_title)), INTENT_GALLERY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera app has already written photoFile, so the file only needs to be registered
        // with the gallery before the slots are redrawn.
        if (requestCode == INTENT_CAMERA && resultCode == RESULT_OK && photoFile != null){
            FileUtils.refreshGallery(applicationContext, photoFile!!)
            validateItems()
        }
        if (requestCode == INTENT_GALLERY && resultCode == RESULT_OK && data != null && data.data != null) {
            // Copies the picked content into the folder for the current slot kind (isMain) under
            // the remembered slot name, then redraws the slots in the copy's callback.
            FileUtils.copyFilePhoto(this, data.data!!, "promo${isMain}${modelView.idPromo}", imageGallery) { validateItems() }
        }
    }

    /**
     * True as soon as a remote URL is present; otherwise checks the disk. For example, with an
     * empty banner, main "main" and id "42", it looks for imageItemMain in the folder
     * "promomain42".
     */
    private fun isExists(image: String, main : String = "",  banner : String = ""): Boolean {
        return if (banner != "") true else FileUtils.isFileExists(this, "promo${main}${modelView.idPromo}", image)
    }

    /**
     * Builds the path for a slot whether or not the file exists yet; openCamera relies on this to
     * get a capture target.
     */
    private fun getFile(image: String, main : String = ""): File {
        return FileUtils.getFilePhoto(this, "promo${main}${modelView.idPromo}", image)
    }

    /**
     * Searches the list last loaded by validateItems, so it is only current right after that
     * reload.
     */
    private fun getFileBanner(image: String): File? {
        return FileUtils.isFileExistsInList(listBannersFiles, image)
    }

    /**
     * Brings each slot in line with the disk: a local file wins over a remote URL, clearing the
     * URL and queueing its server id; with neither, the hint is shown; with only a URL, the remote
     * image drawn by setData or setBanners is left as it is. Runs after every capture, copy and
     * delete.
     */
    private fun validateItems(){
        frontFile = if (isExists("imageItemMain", "main")) getFile("imageItemMain", "main") else null
        if (frontFile != null){
            if (bannerMain != ""){
                bannerMain = ""
                // Replacing the server's main image means the old one must be removed on update.
                deleteBanners.add(frontBanner?.id!!)
            }
            binding.imageItemMainHint.hide()
            binding.imageItemMain.show()
            binding.imageItemMain.setImageFile(frontFile!!)
        }else{
            if (bannerMain == ""){
                binding.imageItemMainHint.show()
                binding.imageItemMain.hide()
            }
        }
        // One listing of the non-main folder serves all six slot lookups below.
        listBannersFiles = FileUtils.getFilesPhoto(this, "promo${modelView.idPromo}")
        val fileBanner1 = getFileBanner("imageItem1")
        if (fileBanner1 != null){
            if (banner1 != ""){
                banner1 = ""
                deleteBanners.add(listBanners[0].id!!)
            }
            binding.imageItem1Hint.hide()
            binding.imageItem1.show()
            binding.imageItem1.setImageFile(fileBanner1)
        }else{
            if (banner1 == ""){
                binding.imageItem1Hint.show()
                binding.imageItem1.hide()
            }
        }
        val fileBanner2 = getFileBanner("imageItem2")
        if (fileBanner2 != null){
            if (banner2 != ""){
                banner2 = ""
                deleteBanners.add(listBanners[1].id!!)
            }
            binding.imageItem2Hint.hide()
            binding.imageItem2.show()
            binding.imageItem2.setImageFile(fileBanner2)
        }else{
            if (banner2 == ""){
                binding.imageItem2Hint.show()
                binding.imageItem2.hide()
            }
        }
        val fileBanner3 = getFileBanner("imageItem3")
        if (fileBanner3 != null){
            if (banner3 != ""){
                banner3 = ""
                deleteBanners.add(listBanners[2].id!!)
            }
            binding.imageItem3Hint.hide()
            binding.imageItem3.show()
            binding.imageItem3.setImageFile(fileBanner3)
        }else{
            if (banner3 == ""){
                binding.imageItem3Hint.show()
                binding.imageItem3.hide()
            }
        }
        val fileBanner4 = getFileBanner("imageItem4")
        if (fileBanner4 != null){
            if (banner4 != ""){
                banner4 = ""
                deleteBanners.add(listBanners[3].id!!)
            }
            binding.imageItem4Hint.hide()
            binding.imageItem4.show()
            binding.imageItem4.setImageFile(fileBanner4)
        }else{
            if (banner4 == ""){
                binding.imageItem4Hint.show()
                binding.imageItem4.hide()
            }
        }
        val fileBanner5 = getFileBanner("imageItem5")
        if (fileBanner5 != null){
            if (banner5 != ""){
                banner5 = ""
                deleteBanners.add(listBanners[4].id!!)
            }
            binding.imageItem5Hint.hide()
            binding.imageItem5.show()
            binding.imageItem5.setImageFile(fileBanner5)
        }else{
            if (banner5 == ""){
                binding.imageItem5Hint.show()
                binding.imageItem5.hide()
            }
        }
        val fileBanner6 = getFileBanner("imageItem6")
        if (fileBanner6 != null){
            if (banner6 != ""){
                banner6 = ""
                deleteBanners.add(listBanners[5].id!!)
            }
            binding.imageItem6Hint.hide()
            binding.imageItem6.show()
            binding.imageItem6.setImageFile(fileBanner6)
        }else{
            if (banner6 == ""){
                binding.imageItem6Hint.show()
                binding.imageItem6.hide()
            }
        }
    }

    private fun validateDeletePromo() {
        UtilsFunction.showDialogAlert(this, getString(R.string.taxicoming_message), getString(R.string.message_delete_promo), true){
            deletePromo()
        }
    }

    /**
     * Fills the form from the server detail and draws remote images; local files for this promo id
     * are drawn only later, by validateItems.
     */
    private fun setData(data : ResponseDetailPromo) {
        binding.edtDetailDiscount.setText(data.description ?: "")
        // Server timestamps like "yyyy-MM-dd'T'HH:mm:ssX" are reformatted to the dd/MM/yyyy form
        // the date picker writes.
        binding.edtStartPromo.setText((data.beginsAt ?: "").convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ssX"))
        binding.edtEndPromo.setText((data.endsAt ?: "").convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ssX"))
        binding.percentPromo.setPercent(data.discount ?: 5)
        // The selected ids are rebuilt before setTags so the new checkboxes start checked for this
        // promo's tags.
        tags.clear()
        data.tags.forEach { tags.add(it.id ?: "")}
        setTags(data.assignableTags)
        frontBanner = data.front_banner
        // Prefers the original image URL and falls back to medium; empty means the promo has no
        // main image.
        bannerMain = frontBanner?.original ?: (frontBanner?.medium ?: "")
        if (bannerMain != ""){
            binding.imageItemMainHint.hide()
            binding.imageItemMain.show()
            binding.imageItemMain.setImageUrl(bannerMain)
        }else{
            binding.imageItemMainHint.show()
            binding.imageItemMain.hide()
        }
        listBanners = data.banners
        setBanners()
    }

    /**
     * Maps server banner indexes 0 to 5 onto slots 1 to 6; entries past index 5 are ignored, and
     * slots with no entry keep their current state.
     */
    private fun setBanners() {
        listBanners.forEachIndexed { index, frontBanner -> when(index){
            0 -> {
                banner1 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner1 != ""){
                    binding.imageItem1Hint.hide()
                    binding.imageItem1.show()
                    binding.imageItem1.setImageUrl(banner1)
                }else {
                    binding.imageItem1Hint.show()
                    binding.imageItem1.hide()
                }
            }1 -> {
                banner2 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner2 != ""){
                    binding.imageItem2Hint.hide()
                    binding.imageItem2.show()
                    binding.imageItem2.setImageUrl(banner2)
                }else {
                    binding.imageItem2Hint.show()
                    binding.imageItem2.hide()
                }
            }2 -> {
                banner3 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner3 != ""){
                    binding.imageItem3Hint.hide()
                    binding.imageItem3.show()
                    binding.imageItem3.setImageUrl(banner3)
                }else {
                    binding.imageItem3Hint.show()
                    binding.imageItem3.hide()
                }
            }3 -> {
                banner4 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner4 != ""){
                    binding.imageItem4Hint.hide()
                    binding.imageItem4.show()
                    binding.imageItem4.setImageUrl(banner4)
                }else {
                    binding.imageItem4Hint.show()
                    binding.imageItem4.hide()
                }
            }4 -> {
                banner5 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner5 != ""){
                    binding.imageItem5Hint.hide()
                    binding.imageItem5.show()
                    binding.imageItem5.setImageUrl(banner5)
                }else {
                    binding.imageItem5Hint.show()
                    binding.imageItem5.hide()
                }
            }5 -> {
                banner6 = frontBanner.original ?: (frontBanner.medium ?: "")
                if (banner6 != ""){
                    binding.imageItem6Hint.hide()
                    binding.imageItem6.show()
                    binding.imageItem6.setImageUrl(banner6)
                }else {
                    binding.imageItem6Hint.show()
                    binding.imageItem6.hide()
                }
            }
        } }
    }

    /**
     * Rebuilds the grid from scratch, so calling it again does not duplicate checkboxes.
     */
    private fun setTags(t : ArrayList<TagsPromo>) {
        binding.gridTags.removeAllViews()
        t.forEach { tag ->
            val check = CheckBox(this)
            check.text = tag.name ?: ""
            check.setPadding(5, 5, 5, 5)
            // Checked state comes from the ids already in tags; this has to be set before the
            // listener below is attached, so setting it does not change tags.
            tags.forEach {
                if(it == tag.id) check.isChecked = true
            }
            check.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // The contains checks keep tags free of duplicates when the same box is
                    // toggled repeatedly.
                    if (!tags.contains(tag.id)) {
                        tags.add(tag.id!!)
                    }
                } else {
                    if (tags.contains(tag.id)) {
                        tags.remove(tag.id)
                    }
                }
            }
            binding.gridTags.addView(check)
        }
    }

    /**
     * Starts from UtilsFunction.calendar() and overwrites month, day and year; the month value
     * goes straight into Calendar.MONTH, which is zero-based. Time-of-day fields are left
     * unchanged, but the dd/MM/yyyy pattern drops them.
     */
    fun validateDate(year: Int, month: Int, day: Int, view : EditText) {
        val c = UtilsFunction.calendar()
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DATE, day)
        c.set(Calendar.YEAR, year)
        val simpleFormatter = SimpleDateFormat("dd/MM/yyyy")
        view.setText(simpleFormatter.format(c.time))
    }

    /**
     * Checks run in order and the first failure shows its toast and stops, so only one problem is
     * reported per tap.
     */
    private fun validateData(){
        if (binding.edtDetailDiscount.text.toString().isEmpty()){
            longToast(R.string.detail_discount_empty)
            return
        }
        if (binding.edtStartPromo.text.toString().isEmpty()){
            longToast(R.string.start_date_empty)
            return
        }
        if (binding.edtEndPromo.text.toString().isEmpty()){
            longToast(R.string.end_date_empty)
            return
        }
        if (tags.isEmpty()){
            longToast(R.string.classify_your_business)
            return
        }
        // A main image is present either as a remote URL from the loaded promo or as a local file;
        // either one is enough.
        if (bannerMain == "") {
            if (frontFile == null) {
                longToast(R.string.front_file_empty)
                return
            }
        }
        if (modelView.idPromo != "") {
            updatePromo()
        }else{
            sendPromo()
        }
    }

    /**
     * In create mode setData never runs, so bannerMain stays empty and validateData has already
     * required frontFile to be set.
     */
    private fun sendPromo() {
        showProgress(R.string.send_promo)
        val detailDiscount = binding.edtDetailDiscount.text.toString()
        val discount = binding.percentPromo.getPercent().toString()
        val startDate = binding.edtStartPromo.text.toString().convertDateTime()
        val endDate = binding.edtEndPromo.text.toString().convertDateTime()
        modelView.postPromo(detailDiscount, discount, startDate, endDate, tags, frontFile!!, listBannersFiles, this).observe(this, Observer { resource ->
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                dismissProgress()
                // Closing the success alert goes through onBackPressed, which deletes the local
                // copies before finishing.
                UtilsFunction.showDialogAlert(this@PromoActivity, getString(R.string.taxicoming_message), getString(R.string.message_send_promo_success), false) { onBackPressed() }
            }else{
                dismissProgress()
                longToast(resource.error?.message ?: "Error")
            }
        })
    }

    /**
     * Unlike sendPromo, frontFile may be null here when the remote main image is kept;
     * deleteBanners tells the server which images to remove.
     */
    private fun updatePromo() {
        showProgress(R.string.update_promo)
        val detailDiscount = binding.edtDetailDiscount.text.toString()
        val discount = binding.percentPromo.getPercent().toString()
        val startDate = binding.edtStartPromo.text.toString().convertDateTime()
        val endDate = binding.edtEndPromo.text.toString().convertDateTime()
        modelView.updatePromo(detailDiscount, discount, startDate, endDate, tags, frontFile, listBannersFiles, deleteBanners, this).observe(this, Observer { resource ->
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                dismissProgress()
                UtilsFunction.showDialogAlert(this@PromoActivity, getString(R.string.taxicoming_message), getString(R.string.message_update_promo_success), false) { onBackPressed() }
            }else{
                dismissProgress()
                longToast(resource.error?.message ?: "Error")
            }
        })
    }

    /**
     * Called only after the user confirms in validateDeletePromo; on success the alert's close
     * also goes through onBackPressed.
     */
    private fun deletePromo() {
        showProgress(R.string.delete_promo)
        modelView.deletePromo().observe(this, Observer { resource ->
            if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                dismissProgress()
                UtilsFunction.showDialogAlert(this@PromoActivity, getString(R.string.taxicoming_message), getString(R.string.message_delete_promo_success), false) { onBackPressed() }
            }else{
                dismissProgress()
                longToast(resource.error?.message ?: "Error")
            }
        })
    }

    /**
     * Keeps the dialog so dismissProgress and the upload callback can reach it.
     */
    private fun showProgress(message: Int) {
        val msg = getString(message)
        pDialog = UtilsFunction.showProgressDialog(this, msg)
    }

    /**
     * Skipped while finishing, and any error is only logged, since the window may already be gone
     * when a late result arrives.
     */
    private fun dismissProgress() {
        try {
            if (!isFinishing) {
                if (pDialog != null && pDialog!!.isShowing) {
                    pDialog!!.dismiss()
                }
            }
        }catch (e : Throwable){
            Log.e("PromoActivity", e.message.toString())
        }
    }

    /**
     * Called during upload; updates the dialog text to, for example, "… 2/4 37%" for the second
     * file when four extra files are sent, with listBannersFiles.size as the total.
     */
    override fun onProgressUploadFile(fileIndex: Int, percentage: Int) {
        try {
            if (!isFinishing) {
                if (pDialog != null && pDialog!!.isShowing) {
                    pDialog!!.setContent(getString(R.string.sent_files) + " " + fileIndex + "/" + listBannersFiles.size + " " + percentage + "%")
                }
            }
        }catch (e : Throwable){
            Log.e("PromoActivity", e.message.toString())
        }
    }

    /**
     * Runs the action only when every permission in STORAGE_PERMISION is granted; a request does
     * not run it afterwards.
     */
    private fun verifyPermission(action: () -> Unit) {
        if (PermissionUtil.hasPermissions(this, STORAGE_PERMISION)) {
            action()
        } else {
            ActivityCompat.requestPermissions(this, STORAGE_PERMISION, INTENT_PERMISSION)
        }
    }

    /**
     * Only reports a denial; a grant does nothing further, and the user repeats the tap.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == INTENT_PERMISSION) {
            if (!PermissionUtil.verifyPermissions(grantResults)) {
                longToast(R.string.error_no_permision_granted)
            }
        }
    }

    /**
     * Local copies are removed on back, and after a send, update or delete, because slots are read
     * from files on disk named by promo id; leftovers would reappear the next time the same promo
     * is opened.
     */
    override fun onBackPressed() {
        // The six-slot copies are removed as a list; the main file sits in its own folder and is
        // removed separately.
        FileUtils.deleteAllFiles(this, listBannersFiles)
        if (frontFile != null){
            FileUtils.deleteFile(this, frontFile!!)
        }
        finish()
    }
}
