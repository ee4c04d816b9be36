package com.fenroLix.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.BuildConfig
import com.fenroLix.databinding.ActivityUpdateAppBinding

/**
 * Shown instead of the app when the server's minimum version is newer; leads to the store page.
 */
class AppUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUpdateAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.buttonUpdate.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")))
        }
    }
}
