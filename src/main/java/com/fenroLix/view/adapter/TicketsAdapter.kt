/*
 * Shows a list of tickets followed by one trailing loading row, using two view types and two
 * holder classes. getItemViewType picks the row type from the position, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder either fills a ticket row or sets the loader
 * from isLoading. The list and isLoading are shared with the inner holders, and tapping a ticket
 * row passes that ticket to listener.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.Tickets
import kotlinx.android.synthetic.main.item_loading.view.*
import kotlinx.android.synthetic.main.item_tickets_list.view.*

class TicketsAdapter(private var list: ArrayList<Tickets>, val listener: (Tickets) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Read only when the loading row is bound, so a change shows once that row is rebound.
    var isLoading = true
    private val TYPE_LOADING = 1
    private val TYPE_TICKET = 2

    override fun getItemViewType(position: Int): Int {
        // With 3 tickets the positions run 0–3: 0–2 are tickets and 3 is the loading row; an empty
        // list gives one row, the loader.
        return if (list.size == 0 || position == list.size) {
            TYPE_LOADING
        } else {
            TYPE_TICKET
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_LOADING -> {
                val inflater = LayoutInflater.from(parent.context)
                holder = ViewHolderLoading(inflater, parent)
            }

            TYPE_TICKET -> {
                val inflater = LayoutInflater.from(parent.context)
                holder = ViewHolderTicket(inflater, parent)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                holder = ViewHolderTicket(inflater, parent)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_LOADING -> {
                val holderLoading: ViewHolderLoading = holder as ViewHolderLoading
                holderLoading.bindHolderLoading()
            }

            TYPE_TICKET -> {
                val holderEmployee = holder as ViewHolderTicket
                // Safe to index here, since a ticket row always has a position below list.size.
                val ticket = list[position]
                holderEmployee.initData(ticket)

            }
        }
    }

    // One extra row at the end for the loading indicator
    override fun getItemCount(): Int {
        // Without the +1 the position == list.size case in getItemViewType is never reached.
        return list.size + 1
    }

    fun clear() {
        // Afterwards the count is 1, so only the loading row remains.
        list.clear()
    }

    inner class ViewHolderLoading(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {

        fun bindHolderLoading() {
            // Both branches set visibility and text, so a recycled loader never keeps its old
            // state.
            if (!isLoading) {
                itemView.progressLoading.visibility = View.GONE
                itemView.textLoading.text = ""
            } else {
                itemView.progressLoading.visibility = View.VISIBLE
                itemView.textLoading.text = itemView.context.getString(R.string.loading)
            }
        }
    }

    inner class ViewHolderTicket(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_tickets_list, parent, false)) {

        fun initData(ticket: Tickets) {
            itemView.subject_ticket.text = ticket.subject
            // A null status leaves the text null and, below, falls to the yellow default.
            itemView.status_ticket.text = ticket.status?.description
            itemView.txt_status_ticket.text = itemView.context.getString(R.string.state) + ":"

            // closed is green, rejected red and waiting_answer cian; pending, approved and any
            // other or null key are yellow.
            itemView.icon_state_ticket.background = when (ticket.status?.key) {
                "closed" -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_green_circle)
                }
                "pending" -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_yellow_circle)
                }
                "rejected" -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_red_circle)
                }
                "waiting_answer" -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_cian_circle)
                }
                "approved" -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_yellow_circle)
                }
                else -> {
                    ContextCompat.getDrawable(itemView.context, R.drawable.color_yellow_circle)
                }
            }

            // Attached on each bind, so a recycled row reports the ticket it now shows.
            itemView.click_ticket.setOnClickListener { listener(ticket) }
        }
    }
}
