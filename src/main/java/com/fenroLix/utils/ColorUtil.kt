package com.fenroLix.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import com.fenroLix.R

object ColorUtil {

    /** Colour 0 takes the tint off. */
    fun tintImageViewCompact(context: Context, @ColorRes color: Int, imageView: ImageView) {
        ImageViewCompat.setImageTintList(
            imageView, if (color == 0) null else ColorStateList.valueOf(ContextCompat.getColor(context, color))
        )
    }

    /**
     * ImageButton is an ImageView, so it shares the same tinting, including colour 0 clearing it.
     */
    fun tintImageButton(context: Context, @ColorRes color: Int, imageButton: ImageButton) =
        tintImageViewCompact(context, color, imageButton)

    fun tintText(context: Context, @ColorRes color: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, color))
    }

    /** Menu icons show white on the coloured toolbar. */
    fun setColorMenuItem(icon: Drawable?, resources: Resources) {
        // mutate() gives this drawable its own state, so the white tint does not spread to other
        // users of the same drawable resource.
        icon?.let { DrawableCompat.setTint(DrawableCompat.wrap(it).mutate(), ResourcesCompat.getColor(resources, R.color.white, null)) }
    }
}
