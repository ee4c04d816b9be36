/*
 * Shows the message held in MessagesModelView.selectedMessage and redraws whenever that value is
 * set. When the view is created, it marks an unread message as read and fetches the full message
 * by id. The fetched message is stored back in selectedMessage, so the observer redraws it with
 * its replies. The activity also calls loadMessage after a reply is sent.
 */
package com.fenroLix.view.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.setVisible
import kotlinx.android.synthetic.main.fragment_message_detail.*
import kotlinx.android.synthetic.main.item_message_reply.view.*

/**
 * The selected message with its replies; opening it marks it read. Reply opens MessagesReplyFragment.
 */
class MessageDetailFragment : Fragment(R.layout.fragment_message_detail) {
    private lateinit var modelView: MessagesModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the selection is shared with the list and the activity.
        modelView = ViewModelProvider(requireActivity()).get(MessagesModelView::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view_reply_button.setOnClickListener { MessagesReplyFragment().show(parentFragmentManager, "reply") }
        // LiveData hands an already-set value to a new observer, so the selected message shows
        // before the fetch returns.
        modelView.selectedMessage.observe(viewLifecycleOwner) { showMessage(it) }
        val message = modelView.selectedMessage.value
        // Only messages with an id that are not yet read are marked, and the result is ignored.
        if (message?.id != null && message.readed != true) modelView.readMessage(message.id).observe(viewLifecycleOwner) {}
        loadMessage()
    }

    fun loadMessage() {
        // Nothing is fetched when no message is selected or the selected one has no id.
        val id = modelView.selectedMessage.value?.id ?: return
        modelView.getMessage(id).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS && it.data != null) modelView.selectedMessage.value = it.data
            else context?.longToast(it.error?.message ?: "Error")
        }
    }

    private fun showMessage(message: Messages) {
        text_title_message.text = message.subject
        text_sender_message.text = message.sender
        text_date_message.text = dateOf(message)
        text_body_message.text = message.body
        // Cleared first so that a reload does not duplicate the reply rows.
        linear_response_message.removeAllViews()
        message.replies.forEach { reply ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_message_reply, linear_response_message, false)
            row.d_sender.text = reply.sender
            row.d_date.text = dateOf(reply)
            row.text_description.text = reply.body
            // Each row's header toggles its body between visible and hidden.
            row.header_expand.setOnClickListener { row.linear_expand.setVisible(row.linear_expand.visibility != View.VISIBLE) }
            linear_response_message.addView(row)
        }
    }

    // A missing date is replaced by a fixed placeholder before formatting with style 2. A missing
    // time leaves only the trailing space.
    private fun dateOf(message: Messages) = UtilsFunction.getDateFormat(message.date ?: "00/00/0000", 2) + " " + (message.time ?: "")
}
