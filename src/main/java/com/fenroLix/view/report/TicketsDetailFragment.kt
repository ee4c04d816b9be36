/*
 * Shows the ticket held in the activity-scoped ReportViewModel and keeps it current.
 * selectedTicket is observed for drawing, and each onResume refetches that ticket by id and writes
 * it back into selectedTicket, which triggers the redraw. Attachments of the ticket and of each
 * answer become clickable names; a click downloads the file through the view model and opens it in
 * another app through a content URI. Replies are written in ReplyTicketActivity, which is started
 * with the ticket's fields as extras.
 */
package com.fenroLix.view.report

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.R
import com.fenroLix.datamodel.Attachments
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Tickets
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.setVisible
import java.io.File
import kotlinx.android.synthetic.main.fragment_tickets_detail.*
import kotlinx.android.synthetic.main.item_tickets_reply.view.*

/**
 * The ticket selected in the shared ReportViewModel: subject, petitioner, content, evidences and
 * answers. Reloaded from the server on every resume, so it shows a reply sent meanwhile.
 */
class TicketsDetailFragment : Fragment(R.layout.fragment_tickets_detail) {
    private lateinit var modelView: ReportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope, so the ticket picked in the list is the one shown here.
        modelView = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        modelView.selectedTicket.observe(viewLifecycleOwner) { showTicket(it) }
        btn_reply_ticket.setOnClickListener {
            // Does nothing until a ticket is selected.
            val ticket = modelView.selectedTicket.value ?: return@setOnClickListener
            startActivity(Intent(context, ReplyTicketActivity::class.java)
                .putExtra("id", ticket.id)
                .putExtra("subject", ticket.subject)
                .putExtra("sender", ticket.petitioner)
                .putExtra("content", ticket.content))
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing to reload while no ticket is selected.
        val id = modelView.selectedTicket.value?.id ?: return
        modelView.showTicket(id).observe(viewLifecycleOwner) {
            // A successful load replaces the selected ticket, and the observer from onViewCreated
            // redraws the screen. A failure keeps the old content and shows the message, or
            // "Error".
            if (it.status == Resource.Status.SUCCESS && it.data != null) modelView.setSelectedTicket(it.data)
            else context?.longToast(it.error?.message ?: "Error")
        }
    }

    private fun showTicket(ticket: Tickets) {
        text_title_tickets.text = ticket.subject
        text_sender_tickets.text = ticket.petitioner
        text_body_tickets.text = ticket.content
        // Closed and rejected tickets take no more answers.
        btn_reply_ticket.setVisible(ticket.status?.key != "closed" && ticket.status?.key != "rejected")
        // Evidence sections are hidden when empty, but addAttachments still clears the container.
        linear_evidences.setVisible(ticket.attachments.isNotEmpty())
        addAttachments(linear_evidences_tickets, ticket.attachments)
        // Answers are rebuilt from scratch on each redraw, so repeated reloads do not stack rows.
        linear_response_tickets.removeAllViews()
        ticket.answers.forEach { answer ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_tickets_reply, linear_response_tickets, false)
            row.d_sender.text = answer.author
            row.text_description.text = answer.content
            row.linear_evidences.setVisible(answer.attachments.isNotEmpty())
            addAttachments(row.linear_evidences_tickets, answer.attachments)
            // Each answer's header toggles only its own expandable part.
            row.header_expand.setOnClickListener { row.linear_expand.setVisible(row.linear_expand.visibility != View.VISIBLE) }
            linear_response_tickets.addView(row)
        }
    }

    private fun addAttachments(container: LinearLayout, attachments: List<Attachments>) {
        // Cleared first, so redrawing the same ticket does not repeat names.
        container.removeAllViews()
        attachments.forEach { attachment ->
            container.addView(TextView(context).apply {
                text = attachment.name
                setOnClickListener { download(attachment) }
            })
        }
    }

    private fun download(attachment: Attachments) {
        // Each click starts a new download, and the file opens only when it succeeds.
        modelView.downloadFileTicket(attachment).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS && it.data != null) open(it.data)
            else context?.longToast(it.error?.message ?: "Error")
        }
    }

    private fun open(file: File) {
        val uri = FileProvider.getUriForFile(requireContext(), "com.libercab.ontime.customer", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, file.name))
    }
}
