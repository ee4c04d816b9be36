/*
 * Lists saved favourite places and reports taps and long presses to mListener. Selection state
 * lives on each Favorite's isSelected flag, in the list shared with the caller, and binding paints
 * the selected row grey. A long press clears the flag on every item, calls the listener, then
 * marks the pressed favourite.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.Favorite
import com.fenroLix.utils.setVisible

class FavoriteAdapter(private val list: ArrayList<Favorite>, val mListener: (Favorite, Boolean) -> Unit)
    : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindHolderViewFavorite(list[position])

    override fun getItemCount() = list.size

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_favorite, parent, false)) {

        /**
         * The listener's flag is false for a tap and true for a long press, which selects the row.
         */
        fun bindHolderViewFavorite(favorite: Favorite) {
            itemView.findViewById<TextView>(R.id.aliasFavorite).text = favorite.alias
            itemView.findViewById<TextView>(R.id.completeDireccion).text = favorite.address?.name
            itemView.findViewById<ImageView>(R.id.imgMyFavorite).setVisible(favorite.isDefaultFavorite)
            // Resource 0 clears the background, so a recycled row does not keep the grey of an
            // earlier selection.
            itemView.setBackgroundResource(if (favorite.isSelected) R.color.light_grey else 0)
            itemView.setOnClickListener {
                mListener(favorite, false)
            }
            itemView.setOnLongClickListener {
                // Clearing every flag keeps at most one favourite selected; rows are not redrawn
                // here, so the grey shows only after the list is bound again.
                list.forEach { it.isSelected = false }
                // Set after the listener, whose new action mode ends the previous one and clears
                // the selection it held.
                mListener(favorite, true)
                favorite.isSelected = true
                // Returning true consumes the long press, so no tap follows it.
                true
            }
        }
    }
}
