package com.fenroLix.view.servicesHistory

import android.view.View
import android.view.ViewTreeObserver

/**
 * Layout passes can report zero size; wait for both dimensions, then detach so f runs only once.
 */
fun <T: View> T.afterMeasured(f: T.() -> Unit){
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (measuredWidth > 0 && measuredHeight > 0){
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    f()
                }
            }
        })
}
