/*
 * Shows promo tags as a list of labels whose selected look comes from prefs.getSelectedTag for
 * each tag's id. Every bind rereads that flag to choose the background and text color. A tap on
 * the row passes the tag and its position to mListener.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.databinding.ItemTagsBinding
import com.fenroLix.datamodel.TagsPromo
import com.fenroLix.prefs

class PromoTagsAdapter(private val tagsArray: java.util.ArrayList<TagsPromo>,
                       val mListener: (TagsPromo,Int) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = ItemTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
          return PromoTagsViewHolder(binding)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        ( holder as PromoTagsViewHolder).bindHolderViewPromo(tagsArray[position],position)
    }

    inner class PromoTagsViewHolder(private val binding: ItemTagsBinding):RecyclerView.ViewHolder(binding.root){
        fun bindHolderViewPromo(tag:TagsPromo,position: Int) {
            // A selected tag gets the selected background and white text; otherwise it gets the
            // unselected background and colorPrimary text. The adapter keeps no selection of its
            // own, so a row repaints only when it is rebound.
            when (prefs.getSelectedTag(tag.id)) {
                true -> {
                    binding.textTagsPromo.background = ContextCompat.getDrawable(this.itemView.context, R.drawable.drawable_tabs_selected)
                    binding.textTagsPromo.setTextColor(ContextCompat.getColor(this.itemView.context, android.R.color.white));
                }
                false -> {
                    binding.textTagsPromo.background = ContextCompat.getDrawable(this.itemView.context, R.drawable.drawable_tabs_unselected)
                    binding.textTagsPromo.setTextColor(ContextCompat.getColor(this.itemView.context, R.color.colorPrimary));
                }
            }
            binding.textTagsPromo.text = tag.name
            // The listener is replaced on every bind, so it carries the tag and position from the
            // most recent bind of this holder.
            itemView.setOnClickListener{
                mListener.invoke(tag,position)
            }
        }

    }

    override fun getItemCount(): Int {
        // One row per tag; an empty list shows no rows.
        return tagsArray.size
    }

}
