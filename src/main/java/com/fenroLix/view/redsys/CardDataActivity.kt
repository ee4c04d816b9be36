/*
 * Hosts the card-data screen: it inflates the layout, sets up a toolbar with an up arrow, gets the
 * activity-scoped CardViewModel and passes it the launching intent's extras.
 */
package com.fenroLix.view.redsys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R

class CardDataActivity : AppCompatActivity() {

    lateinit var modelViewModel: CardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_datas)


        initToolbar()

        // The view model must be assigned before getExtraData runs, because that method uses the
        // lateinit field; the provider returns the same instance across configuration changes.
        modelViewModel = ViewModelProviders.of(this).get(CardViewModel::class.java)
        getExtraData()


    }

    private fun getExtraData() {
        modelViewModel.initExtas(intent.extras)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
