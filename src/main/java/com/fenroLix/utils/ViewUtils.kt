/*
 * Small view helpers: hiding the keyboard, building a marker icon generator from a view, and
 * showing or hiding views directly, with a fade, or with a 300 ms YoYo animation. Each helper
 * changes only the view it is given and holds no state.
 */
package com.fenroLix.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.maps.android.ui.IconGenerator

object ViewUtils {

    fun hideSoftKeyboard(activity: Activity) {
        // With nothing focused there is no window token to hide the keyboard from, so it returns.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A marker icon drawn from the given view, with no bubble around it. */
    fun getIconFactory(context: Context, view: View) = IconGenerator(context).apply {
        setBackground(null)
        setContentView(view)
    }

    fun setvisibility(context: Context, view: View, visibility: Int) {
        view.visibility = visibility
    }

    fun setvisibilityFadeInOut(context: Context, view: View, visibility: Int) {
        // Returning early keeps a view that already has the requested visibility from replaying
        // the fade.
        if (view.visibility == visibility) return
        val fade = if (visibility == View.VISIBLE) android.R.anim.fade_in else android.R.anim.fade_out
        view.startAnimation(AnimationUtils.loadAnimation(context, fade))
        view.visibility = visibility
    }
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun showAnimate(view: View, technique: Techniques) {
    view.visibility = View.VISIBLE
    YoYo.with(technique).duration(300).playOn(view)
}

fun hideAnimate(view: View, technique: Techniques) {
    // Visibility becomes GONE only when the animation ends, so the view stays visible while the
    // animation plays.
    YoYo.with(technique).duration(300).onEnd { view.visibility = View.GONE }.playOn(view)
}

fun Context.inflateLayout(@LayoutRes layout: Int): View = LayoutInflater.from(this).inflate(layout, null)
