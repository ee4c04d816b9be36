/*
 * Lists SharedServices entries, binding each row's address and grouping through data binding. Taps
 * go to an optional listener. Entries only build up: assigning data appends to the internal list
 * and announces each insertion separately, and reading data returns that same growing list.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.databinding.ItemListOriginsSharedBinding
import com.fenroLix.datamodel.SharedServices

class ListOriginsSharedAdapter : RecyclerView.Adapter<ListOriginsSharedAdapter.ListOriginsSharedViewHolder>() {
    /**
     * Stays null until setItemClickListener is called, so any tap before that is ignored through
     * the safe call.
     */
    private var listener: OnItemOriginsSharedClickListener? = null

    private var list :MutableList<SharedServices> = mutableListOf()
    /**
     * Assigning appends rather than replaces. For example, with 3 entries held, assigning 2 items
     * puts them at positions 3 and 4 and sends two insert notices, and data then reads back 5
     * entries.
     */
    var data :List<SharedServices>
    get() = list
    set(value) {
        // Starting at the current size makes each notice name the index the new item has just
        // taken.
        var i = list.size
        value.forEach {
            list.add(it)
            notifyItemInserted(i)
            i++
        }
    }


    fun setItemClickListener(listener: OnItemOriginsSharedClickListener) {
        this.listener = listener
    }

    private fun getItem(position: Int): SharedServices = list[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListOriginsSharedViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ItemListOriginsSharedBinding>(
            layoutInflater, R.layout.item_list_origins_shared,
            parent, false
        )

        return ListOriginsSharedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ListOriginsSharedViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener is read when the tap happens, so one set after binding still gets taps. The
        // item is the one captured at bind time.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnItemOriginsSharedClickListener {
        fun onItemClick(origin: SharedServices)
    }

    /**
     * Nested, not inner, so it cannot reach the adapter. Clicks are wired in onBindViewHolder
     * instead.
     */
    class ListOriginsSharedViewHolder(private val binding: ItemListOriginsSharedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(origins: SharedServices) {
            binding.street = origins.address
            binding.group = origins.agrupacion
        }
    }
}
