/*
 * Shows the club promo menu, where the create-promo button stays disabled and dimmed, with a
 * message shown, until the client's plus club completion reaches 100. The gate is first set from
 * the completion cached in prefs. On every onResume a token check refreshes the client and sets
 * the gate again.
 */
package com.fenroLix.view.club

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.apijson.repository.ConfigurationRepository
import com.fenroLix.databinding.ActivityMenuPromoBinding
import com.fenroLix.datamodel.Resource
import com.fenroLix.prefs
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.openBrowser
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show

class MenuPromoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMenuPromoBinding
    private val repository = ConfigurationRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuPromoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        init()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.promo)
        binding.toolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun init() {
        // Uses the cached client so the button state is right at once, before the network check
        // started in onResume returns.
        checkCompletion(prefs.client.plusClubCompletion)
        // Tint the trailing drawables once the buttons have been laid out
        UtilsFunction.runDelayedOnUiThread(500) {
            binding.btnProfileCommerce.compoundDrawables[2].setTint(ContextCompat.getColor(this, R.color.light_grey))
            binding.btnCreatePromo.compoundDrawables[2].setTint(ContextCompat.getColor(this,R.color.light_grey))
        }
        binding.btnProfileCommerce.setOnClickListener {
            startActivity(Intent(this,ProfilePlusActivity::class.java))
        }
        binding.btnCreatePromo.setOnClickListener {
            startActivity(Intent(this,PromoActivity::class.java))
        }
        binding.btnHelpMenuPromo.setOnClickListener {
            val link = FenrolixApplication.configurationApp?.plusClub?.helpLink
            // A null or empty help link is ignored, so tapping help does nothing when the
            // configuration has no link.
            if (link != null && link != "")
                openBrowser(link)
        }
    }

    /**
     * Completion works as a percentage: any value below 100, such as 99, disables the promo button
     * at 30% opacity and shows the message, while 100 or more enables it at full opacity and hides
     * the message.
     */
    private fun checkCompletion(completion: Int) {
        if (completion < 100){
            binding.btnCreatePromo.isEnabled = false
            binding.btnCreatePromo.alpha = 0.3f
            binding.messageMenuPromo.show()
        }
        else{
            binding.btnCreatePromo.isEnabled = true
            binding.btnCreatePromo.alpha = 1F
            binding.messageMenuPromo.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and again after returning from the profile screen, so completing
        // the profile there unlocks promo creation without reopening this screen.
        checkCompletion()
    }

    private fun checkCompletion(){
        repository.checkToken().observe(this){
            // Only a successful response that carries a client updates the stored client and the
            // gate; any other status leaves the current state unchanged.
            if (it.status == Resource.Status.SUCCESS && it.data != null){
                prefs.client = it.data
                FenrolixApplication.client = it.data
                checkCompletion(it.data.plusClubCompletion)
            }
        }
    }
}
