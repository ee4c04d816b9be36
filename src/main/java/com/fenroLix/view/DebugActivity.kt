/*
 * Lets a tester pick the API server and the agrupation. onCreate fills the screen from prefs and
 * UtilsFunction, and the three server rows call select to move the check marks. Only the Save
 * button writes the url, agrupation id and permalink to prefs and then closes the screen. Leaving
 * without saving keeps the stored values.
 */
package com.fenroLix.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.BuildConfig
import com.fenroLix.databinding.ActivityDebugBinding
import com.fenroLix.databinding.ViewDebugBinding
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction

private const val STAGING_URL = "https://passenger-staging.taxi-service.example"

/**
 * Chooses the API server (production, staging or a custom one) and the agrupation that the app
 * uses; saving writes them to prefs.
 */
class DebugActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDebugBinding
    /**
     * The server chosen on screen; null means the built-in production server, matching how
     * prefs.urlBase is read.
     */
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = prefs.urlBase
        binding.urlRelease.text = BuildConfig.SERVER_URL
        binding.urlDebug.text = STAGING_URL
        // The custom row shows a stored url only when it is neither built-in server; a null url
        // sets no text there.
        if (url != BuildConfig.SERVER_URL && url != STAGING_URL) binding.urlCustom.text = url
        binding.edtAgrupationId.setText(UtilsFunction.agrupationID)
        binding.edtPermalink.setText(UtilsFunction.permalink)
        select(url)

        binding.clickProduction.setOnClickListener { select(BuildConfig.SERVER_URL) }
        binding.clickStaging.setOnClickListener { select(STAGING_URL) }
        binding.clickCustom.setOnClickListener { editCustomUrl() }
        binding.clickDefault.setOnClickListener {
            binding.edtAgrupationId.setText(BuildConfig.AGRUPATION_ID)
            binding.edtPermalink.setText(BuildConfig.PERMALINK)
        }
        binding.btnSave.setOnClickListener {
            prefs.urlBase = url
            prefs.agrupationId = binding.edtAgrupationId.text.toString()
            prefs.agrupationPermalink = binding.edtPermalink.text.toString()
            finish()
        }
    }

    /** No url stands for the built-in server. */
    private fun select(url: String?) {
        this.url = url
        binding.checkProduction.isChecked = url == null || url == BuildConfig.SERVER_URL
        binding.checkStaging.isChecked = url == STAGING_URL
        // Custom is checked exactly when neither of the other rows is, so one of the three is
        // always checked.
        binding.checkCustom.isChecked = !binding.checkProduction.isChecked && !binding.checkStaging.isChecked
    }

    private fun editCustomUrl() {
        val view = ViewDebugBinding.inflate(layoutInflater)
        view.edtViewDebug.setText(binding.urlCustom.text)
        val dialog = UtilsFunction.showDialogAlert(this, view.root)
        view.acceptViewDebug.setOnClickListener {
            binding.urlCustom.text = view.edtViewDebug.text.toString().trim()
            // Selecting the typed text replaces any earlier choice, but nothing is stored until
            // Save.
            select(binding.urlCustom.text.toString())
            dialog?.dismiss()
        }
        view.cancelViewDebug.setOnClickListener { dialog?.dismiss() }
    }
}
