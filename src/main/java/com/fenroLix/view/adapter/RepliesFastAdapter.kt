/*
 * Shows a list of reply strings, newest first, and passes a tapped string to the listener; addItem
 * and removeItem change the list and notify the adapter of that row only.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R

class RepliesFastAdapter(private val listReplies: ArrayList<String>, val listener: (String) -> Unit) :
    RecyclerView.Adapter<RepliesFastAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_replies_chat, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listReplies[position])
    }

    override fun getItemCount(): Int {
        return listReplies.count()
    }

    fun addItem(text: String) {
        // Inserting at index 0 shifts every existing row down by one.
        listReplies.add(0, text)
        notifyItemInserted(0)
    }

    fun removeItem(position: Int) {
        // position must be between 0 and count minus one, or removeAt throws before any notify.
        listReplies.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(text: String) = with(itemView) {

            findViewById<TextView>(R.id.text_reply_fast).text = text

            // The click handler captures this bind's text, so a recycled row reports its latest
            // string.
            setOnClickListener {
                listener(text)
            }
        }
    }
}
