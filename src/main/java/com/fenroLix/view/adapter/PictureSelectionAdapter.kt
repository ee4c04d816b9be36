/*
 * RecyclerView adapter that inflates one item_select_picture row per entry of items, fills its
 * icon and text in bind and sends taps back through listener; items is read by index on every
 * bind, so any change to the list needs a notify call before it shows.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.SelectImageItem

/**
 * Rows of the picture source dialog (icon and text); a tap hands the row's item to the listener.
 */
class PictureSelectionAdapter(private val items: ArrayList<SelectImageItem>, val listener: (SelectImageItem) -> Unit) :
    RecyclerView.Adapter<PictureSelectionAdapter.ViewHolder>() {

    /**
     * The row is inflated without attaching, because RecyclerView adds it to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_picture, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The click listener is set again on every bind, so a recycled row reports the item it
         * shows now and not the one it showed before.
         */
        fun bind(item: SelectImageItem) = with(itemView) {
            findViewById<ImageView>(R.id.imgPicture).setImageResource(item.icon)
            findViewById<TextView>(R.id.textPicture).text = item.text
            setOnClickListener { listener(item) }
        }
    }
}
