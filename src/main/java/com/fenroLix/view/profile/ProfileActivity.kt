/*
 * Inflates the profile layout with view binding and sets its toolbar as the action bar. The up
 * arrow there acts as back.
 */
package com.fenroLix.view.profile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenroLix.databinding.ActivityProfileBinding

/**
 * Hosts ProfileFragment (content_profile), which shares this activity's ProfileModelView.
 */
class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarProfile.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
