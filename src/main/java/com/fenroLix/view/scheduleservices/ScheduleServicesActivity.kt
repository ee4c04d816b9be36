/*
 * Hosts the scheduled-services list and the detail screen in one container and connects them
 * through a shared ViewModel. On a list click, the chosen service is written to
 * `selectedScheduled`, and then the detail fragment is added over the list on the back stack. The
 * "new scheduled" and "service in progress" actions are not handled here: each returns RESULT_OK
 * with an "ACTION" extra to the caller and finishes.
 */
package com.fenroLix.view.scheduleservices

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import com.fenroLix.R
import com.fenroLix.datamodel.Service

class ScheduleServicesActivity : AppCompatActivity(), ScheduleServicesFragment.OnClickScheduled {

    private lateinit var modelView : ScheduleServicesModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services_schedule)
        modelView = ViewModelProvider(this).get(ScheduleServicesModelView::class.java)
        initToolbar()
        // After recreation the fragment manager restores the fragments itself, so the list is only
        // added on a fresh start.
        if (savedInstanceState == null) {
            initServiceListScheduled()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<View>(R.id.toolBarHistory) as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun initServiceListScheduled() {
        supportFragmentManager.beginTransaction().add(R.id.container,ScheduleServicesFragment(), "LIST").commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClickScheduled(service: Service) {
        // Set before the detail fragment exists, so its observer gets the value as soon as its
        // view starts.
        modelView.selectedScheduled.value = service
        initScheduledDetail()
    }

    private fun initScheduledDetail() {
        // `add` keeps the list underneath, and the back-stack entry lets back or up remove just
        // the detail.
        supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out).add(R.id.container,DetailScheduledFragment(), "DETAIL").addToBackStack("LIST").commit()
    }

    override fun onClickNewScheduled() {
        val intent = Intent().also {
            it.putExtra("ACTION", "newScheduled")
        }
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onClickOpenServiceInProgress(service: Service) {
        val intent = Intent().also {
            it.putExtra("ACTION", "serviceInProgress")
            // The cast picks the Parcelable overload of `putExtra` for the service.
            it.putExtra("SERVICE", service as Parcelable)
        }
        setResult(RESULT_OK,intent)
        finish()
    }
}
