/*
 * Lists promos followed by one extra trailing row that shows or hides a loading indicator.
 * getItemCount adds one to the promo count, and getItemViewType marks that last position (or
 * position 0 of an empty list) as TYPE_LOADING. onCreateViewHolder and onBindViewHolder use that
 * type to choose between the loading holder and the promo holder. The loading row reads isLoading
 * when it is bound, and each promo row uses the access flag to choose which of two clickable views
 * it shows. Both clickable views send the promo and four of its views to mListener.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.fenroLix.R
import com.fenroLix.databinding.ItemLoadingBinding
import com.fenroLix.databinding.ItemPromoPlusBinding
import com.fenroLix.datamodel.promo.Promo
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import androidx.recyclerview.widget.RecyclerView

class PromoListAdapter(
  private val promoArray: ArrayList<Promo>,
    private val access:Boolean,
  val mListener: (Promo,View,View,View,View) -> Unit  ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Checked only when the loading row is bound, so a change appears only after that row is
     * rebound.
     */
    var isLoading: Boolean = true
    private val TYPE_LOADING = 1
    private val TYPE_PROMO = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context), parent)
        return when {
            viewType == TYPE_PROMO -> {
                var binding = ItemPromoPlusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoListViewHolder(binding)
            }
            viewType == TYPE_LOADING -> {
                var binding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViwHoldeRLoading(binding)
            }
            else -> {
                holder
            }
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's itemViewType is the value getItemViewType returned for this position, so
        // each cast matches the holder created for that type.
        when (holder.itemViewType) {
            TYPE_LOADING -> {
                (holder as ViwHoldeRLoading).bindHolderLoading()
            }
            TYPE_PROMO -> {
                (holder as PromoListViewHolder).bindHolderViewPromo(promoArray[position])
            }

        }

    }

    inner class ViwHoldeRLoading(private val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindHolderLoading() {
            if (!isLoading) {
                binding.progressLoading.visibility = View.GONE
                binding.textLoading.hide()
            } else {
                binding.progressLoading.visibility = View.VISIBLE
                binding.textLoading.show()
            }
        }

    }

    inner class PromoListViewHolder(private val binding: ItemPromoPlusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindHolderViewPromo(promo: Promo) {
            // When access is true, cardButtom shows and clickPromo hides; when it is false, the
            // reverse happens.
            if (access) {
                binding.cardButtom.show()
                binding.clickPromo.hide()
            } else {
                binding.cardButtom.hide()
                binding.clickPromo.show()
            }

            // Any non-null validatedAt counts as approved; null shows the pending string.
            binding.itemStatePromoPlus.text = if (promo.validatedAt!=null) {
                    itemView.context.getString(R.string.approved)
                } else {
                    itemView.context.getString(R.string.pending)
                }
            // A missing end date is passed to formatDate as an empty string, with the same format
            // argument 2.
            binding.itemEndsPromoPlus.text= UtilsFunction.formatDate( promo.endsAt ?: "",2)
            binding.textTitlePromoPlus.text = promo.name
              // Zone is preferred; a null or empty zone falls back to the address.
              if (!promo.zone.isNullOrEmpty()){
                  binding.textLocationPromoPlus.text = promo.zone
              }else{
                  binding.textLocationPromoPlus.text = promo.address
              }
            binding.textPercentPromoPlus.text = "${promo.discount}%"
            // URL choice: original when both the banner and its original exist, else the banner's
            // medium, else an empty string. The placeholder drawable fills the view while the
            // image loads.
            Glide.with(itemView.context).load(
                if(promo.front_banner!=null && promo.front_banner!!.original!=null){
                    promo.front_banner?.original
                }else{
                    promo.front_banner?.medium?:""
                })
                .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                .placeholder(R.drawable.ic_placeholder)
                .into(binding.itemImagePromoPlus)
            // Both click handlers send identical arguments, so whichever control the access flag
            // leaves visible triggers the same callback.
            binding.itemEditPromoPlus.setOnClickListener {
                mListener.invoke(promo,binding.itemImagePromoPlus,binding.textTitlePromoPlus,binding.textLocationPromoPlus,binding.textPercentPromoPlus)
            }
            binding.clickPromo.setOnClickListener {
                mListener.invoke(promo,binding.itemImagePromoPlus,binding.textTitlePromoPlus,binding.textLocationPromoPlus,binding.textPercentPromoPlus)
            }
        }
    }
    override fun getItemViewType(position: Int): Int {
        return when {
            ((promoArray.size != 0) && (position != promoArray.size)) -> {
                TYPE_PROMO
            }
            else -> {
                TYPE_LOADING
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the loading row, which is present at all times, even while isLoading is
        // false, when it only hides its contents.
        return promoArray.size + 1
    }

}
