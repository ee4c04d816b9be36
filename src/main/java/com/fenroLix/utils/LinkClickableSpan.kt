/*
 * Styles a span of text as a link with no underline, in the accent color or in black without a
 * context. On tap it runs the given callback, and only when there is none opens the span's text in
 * a browser.
 */
package com.fenroLix.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.fenroLix.R
import com.fenroLix.utils.UtilsFunction.Companion.openBrowser

class LinkClickableSpan(val text: String, val title: String, val context: Context?, private val onClick: ((View) -> Unit)? = null) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = if(context != null) ContextCompat.getColor(context, R.color.colorAccent) else Color.BLACK
    }

    override fun onClick(view: View) {
        if(onClick != null)
            onClick.invoke(view)
        else context?.let {
            it.openBrowser(text)
        }
    }
}
