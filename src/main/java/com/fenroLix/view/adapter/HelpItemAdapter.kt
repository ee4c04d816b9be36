/*
 * Binds help entries to rows that show a name, a description and an icon loaded by Picasso from a
 * URL.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.MetaType
import com.squareup.picasso.Picasso

class HelpItemAdapter(private val helpMovement:ArrayList<MetaType>): RecyclerView.Adapter<com.fenroLix.view.adapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): com.fenroLix.view.adapter.ViewHolder {
        val inflaterHelp = LayoutInflater.from(parent.context)
        return com.fenroLix.view.adapter.ViewHolder(inflaterHelp, parent)
    }

    override fun onBindViewHolder(holder: com.fenroLix.view.adapter.ViewHolder, position: Int) {
        holder.textName.text = helpMovement[position].name
        holder.textDescrip.text = helpMovement[position].description

        // A recycled row with no URL has its pending Picasso request cancelled and its image
        // cleared, so a late load or the old icon from earlier content does not stay on the row. A
        // failed load shows the fallback drawable instead.
        val url:String? = helpMovement[position].iconUrl
        if (!url.isNullOrEmpty())
            Picasso.get().load(helpMovement[position].iconUrl).error( R.drawable.ic_movement_money).into(holder.image)
        else {
            Picasso.get().cancelRequest(holder.image)
            holder.image.setImageDrawable(null)
        }
    }

    override fun getItemCount(): Int {
        return helpMovement.size
    }
}
