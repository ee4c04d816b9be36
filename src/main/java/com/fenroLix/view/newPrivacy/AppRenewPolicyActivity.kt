/*
 * Shows a full-screen screen where the user accepts renewed terms and privacy policy. The accept
 * button calls putPrivacy on RenewPrivacyModelView and observes the result. A non-null activity
 * class is started and this screen finishes. setConditionText builds the consent text with two
 * clickable links, each added by addClickableText.
 */
package com.fenroLix.view.newPrivacy

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fenroLix.R
import com.fenroLix.utils.LinkClickableSpan
import com.fenroLix.utils.UtilsFunction

class AppRenewPolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_privacy)

        val window: Window = window as Window
        val decor: View = window.decorView
        // Stable fullscreen layout with a transparent status bar lets the content draw behind the
        // status bar.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        val modelView = ViewModelProviders.of(this).get(RenewPrivacyModelView::class.java)

        findViewById<Button>(R.id.buttonAccept).setOnClickListener {
            // Each click calls putPrivacy again and adds another observer. A null result is
            // ignored, so the screen stays open.
            modelView.putPrivacy().observe(this, Observer<Class<*>?> {
                if (it != null) {
                    startActivity(Intent(this, it))
                    finish()
                }
            })
        }
        setConditionText()
    }

    /**
     * startPos must be the builder length before the append, so the span covers exactly
     * clickableText. For example, a 20-character prefix and a 5-character link give a span from 20
     * to 25. EXCLUSIVE_EXCLUSIVE keeps text appended later out of the link.
     */
    private fun addClickableText(ssb: SpannableStringBuilder, startPos: Int, clickableText: String, url: String, title: String) {
        ssb.append(clickableText)
        ssb.setSpan(LinkClickableSpan(url, title, this), startPos, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setConditionText() {
        // Consent text with links to the terms and the privacy policy
        val ssb = SpannableStringBuilder(getString(R.string.privacy_renew) + " ")

        addClickableText(ssb,
            ssb.length,
            getString(R.string.sing_up_terms_conditions),
            UtilsFunction.conditionsTermsURL,
            getString(R.string.sing_up_terms_conditions))

        // Appended after the first span closes, so the connector text stays plain, not part of the
        // terms link.
        ssb.append(" " + getString(R.string.sing_up_AndThe) + " ")
        addClickableText(ssb,
            ssb.length,
            getString(R.string.sing_up_privacy),
            UtilsFunction.privacyURL,
            getString(R.string.sing_up_privacy))

        // LinkMovementMethod lets the spans receive taps; without it the links show but cannot be
        // clicked.
        findViewById<TextView>(R.id.textViewLegacy).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.textViewLegacy).text = ssb
    }
}
