/*
 * Hosts the ticket list and ticket detail fragments in one container and shares an activity-scoped
 * ReportViewModel with them. On first creation only the list fragment is added; after re-creation
 * the fragment manager restores the existing fragments. A ticket tap arrives through
 * TicketsListener, is stored in the view model, and only then is the detail fragment pushed onto
 * the back stack. Back navigation and the reply callback call onResume on whichever fragment is
 * visible.
 */
package com.fenroLix.view.report

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Tickets

class TicketsActivity : AppCompatActivity(R.layout.activity_tickets),
    TicketsListener {
    lateinit var modelView: ReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(this).get(ReportViewModel::class.java)
        initToolbar()
        // Skipped on re-creation so a second list fragment is not stacked on top of the restored
        // one.
        if (savedInstanceState == null)
            initTicketsList()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Refresh the tickets list when it becomes visible again
        if (supportFragmentManager.fragments.size > 0) {
            val fragment = supportFragmentManager.fragments[0]
            if (fragment != null && fragment is TicketsFragment && fragment.isVisible) {
                fragment.onResume()
            }
        }
    }
    private fun initTicketsList() {
        val ticketsFragment = TicketsFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ticketsFragment, "LIST")
            .commit()
    }

    private fun initTicketsDetail() {
        val ticketsDetailFragment = TicketsDetailFragment()
        // The detail is added on top of the list rather than replacing it, and addToBackStack lets
        // a back press remove it and show the list again.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, ticketsDetailFragment, "DETAIL")
            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            .addToBackStack("LIST")
            .commit()
    }

    private fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolBarHistory) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onClickTicket(tickets: Tickets) {
        // The selection is stored before the detail is added, so the detail fragment can read it
        // from the shared view model.
        modelView.setSelectedTicket(tickets)
        initTicketsDetail()
    }


    /**
     * Every attached fragment is checked, but onResume is called only on a detail fragment that is
     * currently visible.
     */
    override fun onClickReplyTicket() {
        if (supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment is TicketsDetailFragment && fragment.isVisible) {
                    fragment.onResume()
                }
            }
        }
    }


}
