/*
 * Shows the signed-in user's profile from an activity-scoped ProfileModelView and lets the user
 * edit, save or delete it. The fields start read-only; the menu's edit item calls
 * editionEnable(true), and a successful save switches back to read-only. In edit mode, tapping the
 * picture offers camera or gallery, each gated by one shared runtime-permission set. Both routes
 * end in onActivityResult, which writes the image's file path into modelView.absolutePathCamera
 * and shows the image. onCreate must assign modelView before onViewCreated reads it, and
 * iconEdition stays null until the options menu is built.
 */
package com.fenroLix.view.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.firebaseCrashlytics
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.FileUtils
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.Method
import com.fenroLix.utils.PermissionUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.adapter.PictureSelectionAdapter
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.fragment_profile.*
import kotlin.math.min

class ProfileFragment : Fragment() {
    /**
     * Assigned in onCreate and scoped to the host activity. Its absolutePathCamera field carries
     * the chosen image path from the launch step to the result step.
     */
    private lateinit var modelView: ProfileModelView
    /**
     * Null until onCreateOptionsMenu runs, so every use outside that method goes through a safe
     * call.
     */
    private var iconEdition: MenuItem? = null
    var dialog: MaterialDialog? = null
    /**
     * Camera and gallery both check and request this same set, so picking from the gallery also
     * needs the camera permission. On the isAndroidT branch, READ_MEDIA_IMAGES replaces the two
     * storage permissions.
     */
    private val STORAGE_PERMISION: Array<String> = if (UtilsFunction.isAndroidT)
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES
        )
    else
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    /**
     * Mirrors the last editionEnable argument; the picture click listener reads it to decide
     * whether to open the source dialog.
     */
    private var editionMode = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataView()
    }

    private fun initDataView() {
        val user = modelView.user

        // Keep the key listener so the name field can be made editable again later
        userNameEditText.tag = userNameEditText.keyListener
        // editionEnable casts the tag back to KeyListener, so this must run before the
        // editionEnable(false) call at the end of this method.
        userNameEditText.keyListener = null
        userNameEditText.clearFocus()

        if (user != null) {
            userNameEditText.setText(user.name)
            userMailEditText.setText(user.email)
            userPhoneEdiiText.setText(user.phone)
            // A company logo wins over the avatar. If neither URL is set, the image keeps its
            // layout default, and a failed load shows the launcher icon instead.
            if (user.isCompany && !user.logo.isNullOrEmpty()) {
                Picasso.get()
                    .load(user.logo)
                    .error(R.mipmap.ic_launcher_round)
                    .into(userImagen)
            } else if (!user.avatar.isNullOrEmpty()) {
                Picasso.get()
                    .load(user.avatar)
                    .error(R.mipmap.ic_launcher_round)
                    .into(userImagen)
            }
        }

        buttonSaveProfile.setOnClickListener {
            val nameEmptyErrorForm = TextUtils.isEmpty(userNameEditText.text.toString())
            val checkBox = checkBoxInvoice
            // The address is invalid only when the invoice box is ticked and the address is empty.
            // Ticked with "" gives true; unticked gives false whatever the address holds.
            val invalidAddress =
                !(checkBox.isChecked && userAddressEdiiText.text.toString().isNotEmpty() || !checkBox.isChecked)
            if (!nameEmptyErrorForm && !invalidAddress) {
                lyProgress.visibility = View.VISIBLE
                val updateCall = modelView.updateProfile(
                    userNameEditText.text.toString(),
                    userNifEdiiText.text.toString(),
                    userAddressEdiiText.text.toString(),
                    userAddressInvoiceEdiiText.text.toString(),
                    checkBox.isChecked
                )
                // Each save makes a fresh LiveData tied to the view lifecycle. Any status other
                // than SUCCESS or ERROR leaves the progress layout visible.
                updateCall.observe(viewLifecycleOwner) {
                    if (it?.status == Resource.Status.SUCCESS) {
                        editionEnable(false)
                        lyProgress.visibility = View.GONE
                    } else if (it?.status == Resource.Status.ERROR) {
                        lyProgress.visibility = View.GONE
                        context?.let { it1 ->
                            it1.longToast(it.error?.message ?: "Error")
                        }
                    }
                }
            } else {
                // Only the first failing check gets an error message: an empty name is reported
                // even if the address is also missing.
                if (TextUtils.isEmpty(userNameEditText.text.toString())) {
                    userNameEditText.error = getString(R.string.login_error_field_required)
                } else if (checkBox.isChecked && userAddressEdiiText.text.toString().isEmpty()) {
                    userAddressInvoice.error = getString(R.string.login_error_field_required)
                }
            }
        }

        userImagen.setOnClickListener {
            if (editionMode) {
                // The adapter callback compares each option's icon resource to choose between
                // camera and gallery.
                val pictures = UtilsFunction.getPictureOptions(context!!)
                dialog = MaterialDialog.Builder(context!!)
                    .title(getString(R.string.profile_select_picture_title))
                    .adapter(
                        PictureSelectionAdapter(
                            pictures
                        ) { item ->
                            when (item.icon) {
                                // Only camera and library do anything. Any other entry just leaves
                                // the dialog to close.
                                R.drawable.ic_photo_camera_white_24dp -> takePicture()
                                R.drawable.ic_photo_library_white_24dp -> selectImageFromGallery()
                            }
                        },
                        null
                    )
                    .negativeText(getString(R.string.dialog_button_cancel))
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }.autoDismiss(true)
                    .show()
            }
        }

        // Fields are overwritten only with non-empty values, so a blank or missing user leaves the
        // layout's own text in place.
        if (!user?.invoiceAddress.isNullOrEmpty())
            userAddressInvoiceEdiiText.setText(user!!.invoiceAddress)

        if (!user?.address.isNullOrEmpty())
            userAddressEdiiText.setText(user!!.address)

        if (!user?.invoiceAddress.isNullOrEmpty())
            userAddressInvoiceEdiiText.setText(user!!.invoiceAddress)

        if (!user?.cifnif.isNullOrEmpty())
            userNifEdiiText.setText(user!!.cifnif)

        // A user who wants invoices starts with the invoice group shown and the box ticked;
        // otherwise the group is hidden.
        if (user != null && user.invoice) {
            group.visibility = View.VISIBLE
            checkBoxInvoice.isChecked = true
        } else
            group.visibility = View.GONE

        checkBoxInvoice.setOnClickListener {
            // isChecked is read after the click has toggled it, so it already holds the new state.
            if (checkBoxInvoice.isChecked) {
                group.visibility = View.VISIBLE
            } else {
                group.visibility = View.GONE
            }
        }

        // Starts read-only; this also hides the save button and, once the menu exists, shows the
        // edit icon.
        editionEnable(false)

        setupDeleteUser()
    }

    private fun requestDeleteUser() {
        UtilsFunction.showDialogAlert(
            context,
            getString(R.string.taxicoming_message),
            getString(R.string.dialog_message_delete_user),
            true
        ) {
            // Runs only when the user confirms the alert; the progress layout is hidden again as
            // soon as any response arrives.
            lyProgress.show()
            val request = modelView.deleteUser()

            request.observe(viewLifecycleOwner, Observer { response ->
                lyProgress.hide()
                // Success with null data falls into the else branch, where a missing error message
                // becomes the literal "Error".
                if (response.status == Resource.Status.SUCCESS && response.data != null) {
                    context?.let {
                        it.longToast(response.data?.message ?: getString(R.string.message_delete_user)
                        )
                    }
                } else {
                    context?.let {
                        it.longToast(response.error?.message ?: "Error")
                    }
                }
            })
        }
    }

    private fun setupDeleteUser() {
        val clickable =
            LinkClickableSpan(
                "",
                "",
                context
            ) { requestDeleteUser() }
        // The span covers the whole delete text, and LinkMovementMethod is what lets taps on the
        // TextView reach the span's callback.
        val ss = SpannableStringBuilder(getString(R.string.delete_user))
        ss.setSpan(
            clickable,
            0,
            ss.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        deleteUser.movementMethod = LinkMovementMethod.getInstance()
        deleteUser.text = ss
    }

    fun takePicture() {
        // If permission is missing, request code 201 makes onRequestPermissionsResult call
        // openCamera once the grant comes back.
        if (PermissionUtil.hasPermissions(context, STORAGE_PERMISION))
            openCamera()
        else
            ActivityCompat.requestPermissions(requireActivity(), STORAGE_PERMISION, 201)
    }

    fun selectImageFromGallery() {
        // Request code 200 here is a permission code; openPhotoLibrary reuses 200 as its activity
        // code, but the two arrive through separate callbacks.
        if (PermissionUtil.hasPermissions(context, STORAGE_PERMISION))
            openPhotoLibrary()
        else
            ActivityCompat.requestPermissions(requireActivity(), STORAGE_PERMISION, 200)

    }

    private fun openCamera() {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager = context!!.packageManager
        // Nothing happens if no app can handle image capture or no file could be created.
        if (pictureIntent.resolveActivity(packageManager) != null) {
            //Create a file to store the image
            val photoFile = UtilsFunction.createImageFile(context)
            if (photoFile != null) {
                // The camera writes to EXTRA_OUTPUT and its result intent may carry no data, so
                // the path is stored first for onActivityResult and setPic to read.
                modelView.absolutePathCamera = photoFile.absolutePath
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.libercab.ontime.customer", photoFile
                )
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // Request code 300 is matched in onActivityResult to route the result to setPic.
                startActivityForResult(pictureIntent, 300)
            }
        }
    }

    private fun openPhotoLibrary() {
        val photoOptionsIntent = Intent()
        photoOptionsIntent.type = "image/*"
        photoOptionsIntent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                photoOptionsIntent,
                getString(R.string.profile_select_picture_title)
            ), 200
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            200 -> {
                // verifyPermissions judges the grant results for the whole permission set; a
                // refusal only shows a toast and does not ask again.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    openPhotoLibrary()
                } else {
                    context?.let {
                        it.longToast(R.string.error_no_permision_granted)
                    }
                }
            }
            201 -> {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    openCamera()
                } else {
                    context?.let {
                        it.longToast(R.string.error_no_permision_granted)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without setHasOptionsMenu(true), onCreateOptionsMenu is never called, so iconEdition
        // stays null.
        setHasOptionsMenu(true)
        modelView = ViewModelProviders.of(requireActivity()).get(ProfileModelView::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)

        iconEdition = menu.findItem(R.id.action_edit)

        // The edit icon is hidden when the update-profile PUT endpoint is unavailable; otherwise
        // its drawable is tinted through ColorUtil.
        if (!UtilsFunction.isAvailableEndpoint("/customer/update_profile", Method.PUT)) {
            iconEdition?.isVisible = false
        } else {
            ColorUtil.setColorMenuItem(iconEdition!!.icon, resources)
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit -> {
                editionEnable(true)
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * The save button becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun editionEnable(editionEnable: Boolean) {

        userName.isFocusableInTouchMode = editionEnable
        userName.isEnabled = editionEnable
        // Restores the listener saved in initDataView's tag whichever value is passed.
        userNameEditText.keyListener = userNameEditText.tag as KeyListener
        userNameEditText.requestFocus()

        editionMode = editionEnable

        userAddressEdiiText.isEnabled = editionEnable
        userNifEdiiText.isEnabled = editionEnable
        userAddressEdiiText.isEnabled = editionEnable
        userAddressInvoiceEdiiText.isEnabled = editionEnable
        // The edit icon shows only in read-only mode, since save is the way out of edit mode.
        iconEdition?.isVisible = !editionEnable
        checkBoxInvoice.isClickable = editionEnable

        if (editionEnable)
            buttonSaveProfile.visibility = View.VISIBLE
        else
            buttonSaveProfile.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For a gallery pick, the content URI is turned into a file path and stored in the same
        // field the camera flow uses.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 200) {

            val selectedImageUri = data.data
            try {
                modelView.absolutePathCamera = FileUtils.getPath(requireContext(), selectedImageUri!!)
                val bitmap = MediaStore.Images.Media.getBitmap(context?.contentResolver, selectedImageUri)
                userImagen.setImageBitmap(bitmap)
            } catch (e: Throwable) {
                Log.e("ACTIVITY_RESULT", e.message.toString())
                firebaseCrashlytics.recordException(e)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            if (!TextUtils.isEmpty(modelView.absolutePathCamera))
                setPic()
        }
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes a downsampled
     * bitmap sized to userImagen.
     */
    private fun setPic() {
        val targetW = userImagen.width
        val targetH = userImagen.height

        val bmOptions = BitmapFactory.Options().apply {
            // Get the dimensions of the bitmap
            inJustDecodeBounds = true

            BitmapFactory.decodeFile(modelView.absolutePathCamera, this)

            val photoW: Int = outWidth
            val photoH: Int = outHeight

            // Determine how much to scale down the image
            val scaleFactor: Int = min(photoW / targetW, photoH / targetH)

            // Decode the image file into a Bitmap sized to fill the view
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
            // Set alongside the sample size before the second decode.
            inPurgeable = true
        }
        val bitmap = BitmapFactory.decodeFile(modelView.absolutePathCamera, bmOptions)
        userImagen.setImageBitmap(bitmap)
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
