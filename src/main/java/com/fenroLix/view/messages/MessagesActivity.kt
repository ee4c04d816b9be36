package com.fenroLix.view.messages

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Messages

/**
 * The inbox: the list, replaced by a message's detail (back returns to a reloaded list). Uses the
 * tickets screen's container-and-toolbar layout.
 */
class MessagesActivity : AppCompatActivity(R.layout.activity_tickets), MessagesListener {
    lateinit var modelView: MessagesModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(this).get(MessagesModelView::class.java)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBarHistory))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.container, MessagesFragment()).commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onClickMessage(message: Messages) {
        modelView.selectedMessage.value = message
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            .replace(R.id.container, MessageDetailFragment())
            .addToBackStack(null)
            .commit()
    }

    /** A reply was sent: the detail shows it once reloaded. */
    override fun onClickReplyMessage() {
        (supportFragmentManager.findFragmentById(R.id.container) as? MessageDetailFragment)?.loadMessage()
    }
}
