/*
 * Hosts the service-history flow in one container: it shows either the list fragment or, when
 * launched with an id extra, the detail fragment straight away. The view model is scoped to this
 * activity. A click in the list goes through onClickService, which stores the selection before it
 * pushes the detail fragment.
 */
package com.fenroLix.view.servicesHistory

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Service
import com.fenroLix.view.splash.SplashActivity

class ServicesHistoryActivity : AppCompatActivity(), ServicesHistoryFragment.OnClickServiceHistory {

    lateinit var modelView: ServiceHistoryModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras are read before any fragment is added, because idExtraPayService decides
        // which fragment comes first.
        modelView = ViewModelProvider(this).get(ServiceHistoryModelView::class.java)
        modelView.setExtras(intent.extras)
        setContentView(R.layout.activity_services_history)
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragments, and adding them again would stack duplicates.
        if (savedInstanceState == null)
            if (modelView.idExtraPayService != null) initServiceDetail()
            else initServiceListHistory()
        initToolbar()
    }


    private fun initServiceListHistory() {
        val servicesHistoryFragment = ServicesHistoryFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, servicesHistoryFragment, "LIST").commit()
    }

    private fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolBarHistory)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * The toolbar up arrow behaves the same as back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        // When the screen was opened for one id, no list lies underneath, so back opens
        // SplashActivity and finishes this activity.
        if (modelView.idExtraPayService != null) {
            val intent = Intent(this,SplashActivity::class.java)
            startActivity(intent)
            finish()
        } else
            super.onBackPressed()
    }

    override fun onClickService(service: Service) {
        modelView.setSelectedService(service)
        initServiceDetail()
    }

    /**
     * The detail is added over the list instead of replacing it, and put on the back stack, so
     * back pops to the list that is still there.
     */
    private fun initServiceDetail() {
        val serviceDetailFragment = ServiceDetailFragment()
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in,
                android.R.anim.fade_out).add(R.id.container,
                    serviceDetailFragment, "DETAIL")
            .addToBackStack("LIST")
            .commit()
    }
}
