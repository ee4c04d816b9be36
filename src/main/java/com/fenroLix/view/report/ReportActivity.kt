/*
 * Lets the user write a report with a subject and a comment, attach photos from the camera or the
 * gallery, and send everything as one multipart upload. Photos are stored through FileUtils under
 * the key `id`, and validateItems reloads them into listFiles and rebuilds the rows after every
 * add, replace or delete. Each add or replace goes through verifyPermission, then the picker
 * dialog in captureImage, then onActivityResult, which hands the result to FileUtils and calls
 * validateItems from its callback. Sending builds request parts from the form and listFiles,
 * observes ReportViewModel's result, and shows per-file upload progress in the progress dialog.
 */
package com.fenroLix.view.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.apijson.ProgressRequestBody
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.SelectImageItem
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction.Companion.getPictureOptions
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.isAndroidT
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.UtilsFunction.Companion.showDialogAlert
import com.fenroLix.utils.UtilsFunction.Companion.showProgressDialog
import com.fenroLix.utils.getTypeTicket
import com.fenroLix.view.adapter.PictureSelectionAdapter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_report.*
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements UploadCallBacks so that every ProgressRequestBody created in sendReport reports its
 * upload progress back to onProgressUploadFile.
 */
class ReportActivity : AppCompatActivity(),ProgressRequestBody.UploadCallBacks {

    /**
     * The file the camera app writes into, kept as a field because onActivityResult needs it after
     * the camera returns.
     */
    private var photoFile: File? = null
    private var dialog: MaterialDialog? = null
    /**
     * Key passed to every FileUtils photo call, so all attachments for one serviceId are stored
     * and listed under the same key.
     */
    private var id :String? = null
    private var pDialog: MaterialDialog? = null
    /**
     * The file to overwrite when a replace picked from the gallery comes back; openGallery sets it
     * and onActivityResult reads it.
     */
    private var oldPath : File? = null
    private var serviceId : String? = null
    private var permalink : String? = null
    /**
     * On newer Android this asks for camera plus media-image access; older versions ask for camera
     * plus external storage read and write.
     */
    private val STORAGE_PERMISION = if (isAndroidT) arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Request codes 100 to 102 choose the branch in onActivityResult, and 200 marks the permission
     * request.
     */
    private val INTENT_CAMERA = 100
    private val INTENT_GALLERY = 101
    private val INTENT_REPLACE = 102
    private val INTENT_PERMISSION = 200
    private lateinit var modelView : ReportViewModel
    /**
     * The current attachments; sendReport builds one file part per entry and the progress text
     * shows its size as the total.
     */
    var listFiles: List<File> = emptyList()
    /**
     * Comes from the intent: "new_ticket" shows the type spinner and sends the type, and
     * "service_report" sends serviceId.
     */
    private var mode: String = ""
    /**
     * Set by the spinner; while it stays empty, sendReport sends no type part.
     */
    private var type: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)
        // initId must run before validateItems, because validateItems reads `id`, and after
        // setContentView, because it touches views.
        initId()
        initializeModelView()
        setupFont()
        initToolbar()
        validateItems()
        // When permissions are missing, the request is made but the capture is not retried, so the
        // user has to tap again after granting.
        btnAddOtherImage.setOnClickListener {verifyPermission{captureImage(false)} }
        btnAdd.setOnClickListener {verifyPermission{captureImage(false)} }
        imageItem.setOnClickListener {verifyPermission{captureImage(false)} }
    }

    private fun initId() {
        try {
            serviceId = intent.getStringExtra("serviceId")
            permalink = intent.getStringExtra("permalink")
            mode = intent.getStringExtra("mode") ?: ""
            // Without a serviceId, a random number becomes the key, so these photos are not linked
            // to any service.
            id = serviceId ?: FileUtils.getRandomNum()
        } catch (e: Throwable) {
            id = FileUtils.getRandomNum()
        }
        // The subject is prefilled with the permalink only when a serviceId was passed.
        serviceId?.let {
            edtSubjectReport.setText("Incidencia servicio $permalink")
        }
        if (mode == "new_ticket") {
            linear_new_ticket.show()
            initializeSpinner()
        } else linear_new_ticket.hide()
    }

    private fun initializeSpinner() {
        spinner_type_ticket.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                type = getTypeTicket(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    private fun initializeModelView() {
        modelView = ViewModelProvider(this)[ReportViewModel::class.java]
    }

    /**
     * Opens a picker built from getPictureOptions and matches the choice by its icon resource;
     * `replace` and `path` are passed on so camera or gallery can overwrite an existing
     * attachment.
     */
    fun captureImage(replace: Boolean, path: File? = null) {
        val imageList = getPictureOptions(this)

        dialog = MaterialDialog.Builder(this)
            .title(getString(R.string.profile_select_picture_title))
            .adapter(PictureSelectionAdapter(imageList) { item: SelectImageItem ->
                        when (item.icon) {
                            R.drawable.ic_photo_camera_white_24dp -> {
                                openCamera(replace, path)
                            }
                            R.drawable.ic_photo_library_white_24dp -> {
                                openGallery(replace, path)
                            }
                        }

                        // Runs after any choice, including an icon that matches neither branch.
                        dialog?.dismiss()

                },
                null)
            .negativeText(getString(R.string.dialog_button_cancel))
            .onNegative { d: MaterialDialog, _: DialogAction ->
                d.dismiss()
            }
            .autoDismiss(true)
            .show()
    }


    private fun verifyPermission(success: () -> Unit) {
        if (PermissionUtil.hasPermissions(this, STORAGE_PERMISION)) success() else
            ActivityCompat.requestPermissions(this, STORAGE_PERMISION, INTENT_PERMISSION)
    }

    private fun openCamera(replace: Boolean, path: File?) {
        id?.let {
            // For a replace the camera writes straight over the old file; otherwise FileUtils
            // supplies a new file under `id`. If `id` is null, nothing happens.
            photoFile = if (replace && path != null) path else FileUtils.getFilePhoto(this, it)
            val callCameraApplicationIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Shows a toast instead of failing when no app can handle the capture intent.
            if (callCameraApplicationIntent.resolveActivity(packageManager) != null) {
                // The camera app receives a FileProvider content URI so it can write into this
                // app's file.
                val path1 =
                    FileProvider.getUriForFile(this, "com.libercab.ontime.customer", photoFile!!)
                callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, path1)
                startActivityForResult(callCameraApplicationIntent, INTENT_CAMERA)

            } else {
                longToast(R.string.failed_open_camera)
            }
        }
    }

    private fun openGallery(replace: Boolean, path: File?) {
        // oldPath changes only for a replace, so a plain add leaves any earlier value alone.
        if (replace) {
            oldPath = path
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.profile_select_picture_title)),
            if (replace) INTENT_REPLACE else INTENT_GALLERY)
    }

    /**
     * Reloads the files under `id` and sets the buttons from the count: 0 files shows the empty
     * card, 1 or 2 show the add-other button and hide the card, and 3 or more hide the add-other
     * button.
     */
    private fun validateItems() {
        id?.let { listFiles = FileUtils.getFilesPhoto(this, it) }
        if (listFiles.isEmpty()) {
            btnAddOtherImage.visibility = View.GONE
            cardImage.visibility = View.VISIBLE
        }
        when (listFiles.size) {
            in 1..2 -> {
                btnAddOtherImage.visibility = View.VISIBLE
                cardImage.visibility = View.GONE
            }
            else -> {
                btnAddOtherImage.visibility = View.GONE
            }
        }
        addFiles()
    }

    private fun initToolbar() {
        setSupportActionBar(toolBarHistory as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        (toolBarHistory as Toolbar).setNavigationOnClickListener { finish() }
    }

    /**
     * Clears and rebuilds one row per file, and each row's image, replace and delete actions are
     * bound to that row's file.
     */
    private fun addFiles() {
        linearItemsReport.removeAllViews()
        listFiles.forEach { file ->
            val rowView: View = LayoutInflater.from(this)
                .inflate(R.layout.item_image_report, null, false)
            val btnItemReplace = rowView.findViewById<Button>(R.id.btnItemReplace)
            val btnItemDelete = rowView.findViewById<Button>(R.id.btnItemDelete)
            val imageItem = rowView.findViewById<ImageView>(com.libercab.ontime.customer.R.id.imageItem)

            Picasso.get().load(file).into(imageItem)
            imageItem.setOnClickListener { openImage(file) }
            btnItemReplace.setOnClickListener { verifyPermission { captureImage(true, file) } }
            // After the delete, validateItems reloads the list from disk, so buttons and rows
            // match what is left.
            btnItemDelete.setOnClickListener { FileUtils.deleteFile(this, file); validateItems() }
            linearItemsReport.addView(rowView)
        }
    }

    private fun openImage(path: File) {
        // Opens the image in an outside viewer through a content URI with a read grant.
        val intent = Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(FileProvider.getUriForFile(this, "com.libercab.ontime.customer", path), "image/*")
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera result is compressed in place, and the list refreshes only after compression
        // reports back.
        if (requestCode == INTENT_CAMERA && resultCode == Activity.RESULT_OK) photoFile?.let {
            FileUtils.compressImage(it) {
                validateItems()
            }
        }

        // A gallery pick is copied into storage under `id` before refreshing, so the attachment
        // does not depend on the source URI.
        if (requestCode == INTENT_GALLERY && resultCode == Activity.RESULT_OK && data?.data != null)  id?.let {
            FileUtils.copyFilePhoto(this, data.data!!, it) {
                validateItems()
            }
        }

        // A replace needs both the picked URI and oldPath, and the picked image overwrites
        // oldPath.
        if (requestCode == INTENT_REPLACE && resultCode == Activity.RESULT_OK && data?.data != null && id != null && oldPath != null)
            FileUtils.copyAndReplacePhoto(this, data.data!!, oldPath!!) {
                validateItems()
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial only shows a toast; the action that asked for permission is not repeated.
        if (requestCode == INTENT_PERMISSION && !PermissionUtil.verifyPermissions(grantResults))
            longToast(R.string.error_no_permision_granted)
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_report, menu)
        return true
    }

    /**
     * Only the send item is handled; other items return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_send -> {
                validateData()
                return true
            }
        }
        return false
    }
    /**
     * Checks the subject first, then the comment; the first empty one gets an error and focus, so
     * only one error shows at a time. Whitespace-only text passes.
     */
    private fun validateData() {
        if (edtSubjectReport.text.toString() == "") {
            edtSubjectReport.error = getString(R.string.no_empty)
            edtSubjectReport.requestFocus()
        } else if (edtCommentReport.text.toString() == "") {
            edtCommentReport.error = getString(R.string.no_empty)
            edtCommentReport.requestFocus()
        } else {
            sendReport()
        }

    }

    private fun sendReport() {
        showProgress()
        val textSubjet = RequestBody.create(MediaType.parse("text/plain"),edtSubjectReport.text.toString())
        val textbody = RequestBody.create(MediaType.parse("text/plain"),edtCommentReport.text.toString())
        // For any mode other than "service_report", or with no serviceId, this stays null and is
        // passed to the view model as null.
        val idbody = if (serviceId != null && mode == "service_report") RequestBody.create(MediaType.parse("text/plain"),serviceId!!) else null
        val typeBody = if (type != "" && mode == "new_ticket") RequestBody.create(MediaType.parse("text/plain"),type) else null
        // Each file is sent under "attachments[]" with its path as the filename; the 1-based index
        // i + 1 is what progress shows, for example "2/3".
        val fileParts: Array<MultipartBody.Part?> = arrayOfNulls(listFiles.size)
        for (i in listFiles.indices) {
            val file: File = listFiles[i]
            val requestFile: RequestBody = ProgressRequestBody(i + 1, MediaType.parse("image/*"), file, this)
            fileParts[i] = MultipartBody.Part.createFormData("attachments[]", file.path, requestFile)
        }

        // Success needs both SUCCESS status and non-null data; any other emission dismisses the
        // progress dialog and shows the failure toast.
        modelView.sendReport(textSubjet, textbody, idbody, fileParts, typeBody).observe(this){
            when{
                it?.status == Resource.Status.SUCCESS && it.data != null ->{
                    dismissProgress()
                    showDialogAlert(this,
                        getString(R.string.report_sent),
                        getString(R.string.message_report_sent),
                        false) {
                        // Local photos are deleted only after the user confirms the success alert,
                        // then the result is set and the activity finishes.
                        FileUtils.deleteAllFiles(this, listFiles)
                        this.setResult(100, Intent())
                        finish()
                    }
                }
                else ->{
                    dismissProgress()
                    longToast(R.string.failed_sent_report)
                }
            }
        }
    }

    /**
     * Builds text like "<sent_files> 2/3 45%" for the second of three files at 45 percent; it
     * skips the update when the activity is finishing or the dialog isn't showing, and logs any
     * error.
     */
    override fun onProgressUploadFile(fileIndex: Int, percentage: Int) {
        try {
            if (!isFinishing) {
                if (pDialog!=null){
                    if (pDialog!!.isShowing) {
                        pDialog!!.setContent(getString(R.string.sent_files) + " " + fileIndex + "/" + listFiles.size + " " + percentage + "%")
                    }
                }
            }

        } catch (e: Throwable) {
            Log.e("ReportActivity", e.message.toString())
        }
    }

    /**
     * The dialog is kept so that dismissProgress and onProgressUploadFile can reach it later.
     */
    private fun showProgress() {
        pDialog = showProgressDialog(this, getString(R.string.sent_report))
    }
    /**
     * Dismisses only when the activity is not finishing and the dialog is showing, and logs any
     * error instead of throwing.
     */
    private fun dismissProgress() {
        try {
            if (!isFinishing && pDialog!=null) {
                if (pDialog!!.isShowing) pDialog!!.dismiss()
            }
        } catch (e: Throwable) {
            Log.e("ReportActivity", e.message.toString())
        }
    }
    private fun setupFont() {

    }
}
