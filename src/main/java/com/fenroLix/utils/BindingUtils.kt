/*
 * Data-binding adapters for layout attributes: showView switches visibility through
 * UtilsFunction's show and hide extensions, and the image adapters load a URL or a bitmap, leaving
 * the view unchanged when given null.
 */
package com.fenroLix.utils

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import de.hdodenhof.circleimageview.CircleImageView

@BindingAdapter(value = ["showView"], requireAll = false)
fun showView(view: View, isVisible: Boolean) {
    if (isVisible) {
        view.show()
    } else {
        view.hide()
    }
}

/**
 * A non-null URL is loaded with the profile placeholder drawable passed in.
 */
@BindingAdapter(value = ["loadImageAvatar"], requireAll = false)
fun setImageAvatar(view: CircleImageView, url: String?) {
    url?.let {
        with(UtilsFunction) {
            view.setImageUrl(it, false, R.drawable.ic_placeholder_profile)
        }
    }
}

@BindingAdapter(value = ["loadBitmap"], requireAll = false)
fun setBitmap(view: ImageView, bitmap: Bitmap?) {
    bitmap?.let {
        view.setImageBitmap(bitmap)
    }
}
