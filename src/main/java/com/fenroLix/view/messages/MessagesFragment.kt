/*
 * Lists the inbox from listMessages, which the adapter shows directly, fetching pages whose offset
 * is the number of messages already loaded. isLoadingData and moreData gate the scroll listener,
 * so one request runs at a time and paging stops after an empty page. Taps go to the host
 * MessagesListener. A long press asks for confirmation, deletes the message on the server, and
 * only then removes the row.
 */
package com.fenroLix.view.messages

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.setVisible
import com.fenroLix.view.adapter.MessagesAdapter
import kotlinx.android.synthetic.main.fragment_messages.*

/**
 * The inbox, loaded a page at a time from the start whenever the view is created. A tap opens a
 * message; a long press offers to delete it.
 */
class MessagesFragment : Fragment(R.layout.fragment_messages) {
    private var listener: MessagesListener? = null
    private lateinit var modelView: MessagesModelView
    private val listMessages = ArrayList<Messages>()
    private var adapterMessages: MessagesAdapter? = null
    // Becomes false once an empty page arrives, and is reset to true on each view creation.
    private var moreData = true
    // Set while a request runs, so repeated scroll events at the bottom fire no duplicate fetches.
    private var isLoadingData = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement MessagesListener, and taps then do nothing.
        listener = context as? MessagesListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(requireActivity()).get(MessagesModelView::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so that a new view, such as on returning from the detail, loads again from
        // offset 0 instead of appending duplicates.
        listMessages.clear()
        moreData = true
        adapterMessages = MessagesAdapter(listMessages) { message, longClick ->
            if (longClick) confirmDelete(message) else listener?.onClickMessage(message)
        }
        recyclerMessages.layoutManager = LinearLayoutManager(context)
        recyclerMessages.adapter = adapterMessages
        recyclerMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the next page's offset is the count already loaded.
                if (!isLoadingData && moreData && !recyclerView.canScrollVertically(1)) getMessages()
            }
        })
        getMessages()
    }

    private fun getMessages() {
        isLoadingData = true
        adapterMessages?.isLoading = true
        // For example, with 20 messages loaded the request's offset is "20".
        modelView.getMessages(listMessages.size.toString()).observe(viewLifecycleOwner) {
            isLoadingData = false
            adapterMessages?.isLoading = false
            // A failed request leaves moreData true, so reaching the bottom again retries the
            // fetch.
            if (it.status == Resource.Status.SUCCESS && it.data != null) {
                // An empty page ends paging.
                if (it.data.messages.isEmpty()) moreData = false else listMessages.addAll(it.data.messages)
                // The empty view is updated only after a successful page.
                empty_messages.setVisible(listMessages.isEmpty())
            } else context?.longToast(it.error?.message ?: "Error")
            adapterMessages?.notifyDataSetChanged()
        }
    }

    private fun confirmDelete(message: Messages) {
        UtilsFunction.showDialogAlert(context, message = getString(R.string.message_delete_message), isCancellelable = true) {
            // A message without an id closes the confirmation without sending any request.
            modelView.deleteMessage(message.id ?: return@showDialogAlert).observe(viewLifecycleOwner) {
                if (it.status == Resource.Status.SUCCESS) {
                    listMessages.remove(message)
                    adapterMessages?.notifyDataSetChanged()
                    empty_messages.setVisible(listMessages.isEmpty())
                } else context?.longToast(it.error?.message ?: "Error")
            }
        }
    }
}
