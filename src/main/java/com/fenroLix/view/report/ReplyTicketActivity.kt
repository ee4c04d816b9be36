/*
 * Lets the user write a reply to a support ticket and attach photos from the camera or the
 * gallery, then posts it as a multipart request through ReportViewModel. The photos are files in a
 * per-ticket folder. Every change to them (capture, copy, delete) ends in validateItems, which
 * re-reads the folder and rebuilds the thumbnails, so listFiles matches the disk after each
 * refresh. Sending builds one part per file in listFiles, and those files are deleted and the
 * screen closed only on success.
 */
package com.fenroLix.view.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction.Companion.getPictureOptions
import com.fenroLix.utils.UtilsFunction.Companion.isAndroidT
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.showProgressDialog
import com.fenroLix.utils.setVisible
import com.fenroLix.view.adapter.PictureSelectionAdapter
import com.squareup.picasso.Picasso
import java.io.File
import kotlinx.android.synthetic.main.activity_reply_ticket.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Answers the ticket given by the extras (id, subject, sender, content) with a comment and up to
 * three photos, kept on disk under "reply_<id>" until the answer is sent.
 */
class ReplyTicketActivity : AppCompatActivity(R.layout.activity_reply_ticket) {
    /**
     * Camera plus the image-read permission that fits the running platform level:
     * READ_MEDIA_IMAGES when isAndroidT, else READ_EXTERNAL_STORAGE.
     */
    private val permissions = if (isAndroidT) arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES) else arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Request codes that onActivityResult uses to tell camera results from gallery results.
     */
    private val INTENT_CAMERA = 100
    private val INTENT_GALLERY = 101
    private lateinit var modelView: ReportViewModel
    /**
     * Set in onCreate from the id extra; it names the folder FileUtils reads and writes for this
     * ticket.
     */
    private lateinit var folder: String
    /**
     * Set by openCamera before the camera starts and read back in onActivityResult; the capture
     * result is found through this field, not through the returned intent.
     */
    private var photoFile: File? = null
    private var dialog: MaterialDialog? = null
    /**
     * The latest folder listing from validateItems, which sendAnswer turns into parts.
     */
    var listFiles: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(this)[ReportViewModel::class.java]
        // Photos of different tickets never mix. Photos left from an unsent reply to the same
        // ticket show again when the screen reopens, because they are only deleted after a
        // successful send.
        folder = "reply_" + intent.getStringExtra("id")
        setSupportActionBar(toolBarHistory as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (toolBarHistory as Toolbar).setNavigationOnClickListener { finish() }
        text_title_tickets.text = intent.getStringExtra("subject")
        text_sender_tickets.text = intent.getStringExtra("sender")
        text_body_tickets.text = intent.getStringExtra("content")
        // All three picture triggers open the same chooser.
        listOf(btnAdd, btnAddOtherImage, imageItem).forEach { it.setOnClickListener { choosePicture() } }
        // Shows whatever is already in the folder.
        validateItems()
    }

    private fun choosePicture() {
        // Without every permission it asks for them (request code 200) and returns; the chooser
        // opens on a later tap once they are granted.
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 200)
            return
        }
        dialog = MaterialDialog.Builder(this)
            .title(getString(R.string.profile_select_picture_title))
            .adapter(PictureSelectionAdapter(getPictureOptions(this)) { item ->
                if (item.icon == R.drawable.ic_photo_camera_white_24dp) openCamera()
                else startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), INTENT_GALLERY)
                // The dialog is kept in a field so the item callback can close it after starting
                // the camera or the gallery.
                dialog?.dismiss()
            }, null)
            .negativeText(getString(R.string.dialog_button_cancel))
            .show()
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Returns with a toast when no app can take a photo, before any file is created.
        if (intent.resolveActivity(packageManager) == null) return longToast(R.string.failed_open_camera)
        // The output file is created in the ticket folder first and given to the camera as a
        // FileProvider content URI, so the camera app can write into it.
        photoFile = FileUtils.getFilePhoto(this, folder)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.libercab.ontime.customer", photoFile!!))
        startActivityForResult(intent, INTENT_CAMERA)
    }

    /** Same rule as ReportActivity: the card with no photo, the small button with one or two, none from three. */
    private fun validateItems() {
        listFiles = FileUtils.getFilesPhoto(this, folder)
        cardImage.setVisible(listFiles.isEmpty())
        btnAddOtherImage.setVisible(listFiles.size in 1..2)
        // Rows are cleared and rebuilt from the fresh listing on every call, so deleted files
        // disappear and no row is duplicated.
        linearItemsReport.removeAllViews()
        listFiles.forEach { file ->
            val row = LayoutInflater.from(this).inflate(R.layout.item_image_report, linearItemsReport, false)
            Picasso.get().load(file).into(row.findViewById<ImageView>(R.id.imageItem))
            // Replace is hidden, so a row only offers delete; delete removes the file and redraws.
            row.findViewById<View>(R.id.btnItemReplace).setVisible(false)
            row.findViewById<Button>(R.id.btnItemDelete).setOnClickListener { FileUtils.deleteFile(this, file); validateItems() }
            linearItemsReport.addView(row)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick changes nothing.
        if (resultCode != Activity.RESULT_OK) return
        // The camera photo is compressed in place, and the redraw waits for the callback so the
        // list shows the finished file.
        if (requestCode == INTENT_CAMERA) photoFile?.let { FileUtils.compressImage(it) { validateItems() } }
        // A gallery pick is a content URI; it is copied into the ticket folder before the redraw.
        if (requestCode == INTENT_GALLERY) data?.data?.let { FileUtils.copyFilePhoto(this, it, folder) { validateItems() } }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_report, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item is left to the default handling.
        if (item.itemId != R.id.nav_send) return false
        // A blank comment (spaces only included) blocks sending and marks the field, so photos
        // alone are not enough.
        if (edtCommentReport.text.isBlank()) edtCommentReport.error = getString(R.string.no_empty) else sendAnswer()
        return true
    }

    private fun sendAnswer() {
        val progress = showProgressDialog(this, getString(R.string.sent_report))
        val text = RequestBody.create(MediaType.parse("text/plain"), edtCommentReport.text.toString())
        // One part per photo, all under the field name attachments[], each keeping its file name;
        // with no photos the array is empty.
        val parts = Array<MultipartBody.Part?>(listFiles.size) {
            MultipartBody.Part.createFormData("attachments[]", listFiles[it].name, RequestBody.create(MediaType.parse("image/*"), listFiles[it]))
        }
        // Requires the id extra; the result is observed with this activity as owner.
        modelView.answerTicket(intent.getStringExtra("id")!!, text, parts).observe(this) {
            progress.dismiss()
            if (it.status == Resource.Status.SUCCESS) {
                // Files are deleted only after a successful send; on failure they stay in the
                // folder so the user can try again.
                FileUtils.deleteAllFiles(this, listFiles)
                longToast(R.string.message_sent)
                finish()
            } else longToast(it.error?.message ?: getString(R.string.failed_sent_report))
        }
    }
}
