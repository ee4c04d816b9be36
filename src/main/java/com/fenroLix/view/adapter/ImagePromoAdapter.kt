/*
 * Shows each FrontBanner as an image row in a RecyclerView and loads its medium image with Glide,
 * using a fade-in and a placeholder while it loads. Taps report the banner and its row position to
 * the callback given at construction. The adapter reads the caller's frontArray directly and never
 * calls a notify method itself.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.fenroLix.R
import com.fenroLix.databinding.ItemImagesDetailClubBinding
import com.fenroLix.datamodel.promo.FrontBanner

class ImagePromoAdapter(private val frontArray: ArrayList<FrontBanner>, val mListener: (front: FrontBanner,position:Int)-> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImagePromoViewHolder(ItemImagesDetailClubBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val front: FrontBanner = frontArray[position] as FrontBanner
        (holder as ImagePromoViewHolder).bindHolderViewPromo(front,position)
    }

    override fun getItemCount(): Int {
        return frontArray.size
    }

    /**
     * Declared inner so the holder can call the adapter's mListener.
     */
    inner class ImagePromoViewHolder(private val binding: ItemImagesDetailClubBinding): RecyclerView.ViewHolder(binding.root){

        fun bindHolderViewPromo(front:FrontBanner,index: Int){

            Glide.with(binding.root.context)
                .load(front.medium)
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.imagePromoDetail)
            // The listener is set again on every bind, so a recycled row reports the banner it now
            // shows and not an earlier one.
            binding.root.setOnClickListener {
                // The index passed here is the position the row had when it was bound.
                mListener(front,index)
            }
        }

    }
}
