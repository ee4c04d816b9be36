/*
 * Builds the about screen: it shows a version label and turns two text views into tappable links.
 * onCreate sets the layout first, then fills the views. Each link helper wraps a whole string
 * resource in a LinkClickableSpan that carries a URL from UtilsFunction. It then attaches
 * LinkMovementMethod so that taps reach the span.
 */
package com.fenroLix.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.R
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.UtilsFunction
import kotlinx.android.synthetic.main.activity_about.*

class AboutActivity : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        // The label is a leading space, the version string resource, two spaces and the literal
        // number in this line; nothing is read from the installed package.
        versionNameText.text = " " + getString(R.string.about_version) + "  3.9.3"
        setFonts()
        setTextConditions()
        setTextPrivacy()
    }

    private fun setFonts(){
    }

    private fun setTextConditions(){
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.sing_up_terms_conditions))
        // The span runs from index 0 to the full length, so the whole label is one link.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannableStringBuilder.setSpan(
            LinkClickableSpan(
                UtilsFunction.conditionsTermsURL,
                getString(R.string.sing_up_terms_conditions),
                baseContext
            ),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // text would show but not respond.
        textConditions.movementMethod = LinkMovementMethod.getInstance()
        textConditions.text = spannableStringBuilder
    }

    private fun setTextPrivacy(){
        // Same pattern as setTextConditions, with the privacy string and the privacy URL.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.sing_up_privacy))
        spannableStringBuilder.setSpan(
            LinkClickableSpan(
                UtilsFunction.privacyURL,
                getString(R.string.sing_up_privacy),
                baseContext
            ),
            0,
            spannableStringBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textPrivacy.movementMethod = LinkMovementMethod.getInstance()
        textPrivacy.text = spannableStringBuilder
    }
}
