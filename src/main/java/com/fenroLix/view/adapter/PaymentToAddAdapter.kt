/*
 * Shows payment methods in a list, or a single placeholder row while the list is empty.
 * getItemCount reports one row for an empty list. getItemViewType then picks EMPTY or LOADING from
 * the loading flag, and onCreateViewHolder maps both of those to EmptyHolder, which switches
 * between a spinner and a text view. Tapping a method row's text passes that Payment to the
 * listener.
 */
package com.fenroLix.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.wang.avi.AVLoadingIndicatorView

class PaymentToAddAdapter (private val arrayMethods: ArrayList<Payment>,
private val listener: (Payment) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read in getItemViewType and in EmptyHolder.bind, so a change only shows on the placeholder
     * once that row is rebound, for example after a notify call.
     */
    var loading = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.d("+viewType",""+viewType)
        // EMPTY and LOADING share one layout and differ only in what EmptyHolder.bind makes
        // visible.
        return if (
                viewType == EMPTY  ||
              viewType == LOADING
        ) {
            EmptyHolder(LayoutInflater.from(parent.context), parent)
        } else {
            ViewHolder(LayoutInflater.from(parent.context), parent)
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is EmptyHolder){
            holder.bind(loading)
        }
        else{
            (holder as ViewHolder).text.text = arrayMethods[position].name
        }
    }
    override fun getItemViewType(position: Int): Int {
        return when {
            // Only an empty list yields a placeholder type; with, say, 3 methods, every position
            // returns ITEM.
            arrayMethods.size==0  && !loading-> EMPTY
            arrayMethods.size==0  && loading-> LOADING
            else -> ITEM
        }
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the placeholder has a position to occupy.
        if(arrayMethods.size==0){
            return 1
        }
        return arrayMethods.size
    }

    // Holder
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_paymenttoadd_list_dialog, parent, false)) {
        internal val text: TextView
        init {
            text = itemView.findViewById(R.id.text)
            text.setOnClickListener {
                listener.invoke(arrayMethods[position])
            }
        }
    }
    inner class EmptyHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_empty_paymenttoadd_list_dialog, parent, false)) {
        fun bind(loading:Boolean) {
            Log.d("+LOADING",""+ loading)
            // While loading, the spinner shows and the text is INVISIBLE, so it keeps its space;
            // otherwise the spinner is GONE and the text shows.
            if(loading){
                itemView.findViewById<AVLoadingIndicatorView>(R.id.progressBar3).visibility =View.VISIBLE
                itemView.findViewById<TextView>(R.id.textView30).visibility =View.INVISIBLE
            }else{
                itemView.findViewById<AVLoadingIndicatorView>(R.id.progressBar3).visibility =View.GONE
                itemView.findViewById<TextView>(R.id.textView30).visibility =View.VISIBLE
            }


        }
    }
    companion object {
        val EMPTY = 0
        val ITEM = 1
        val LOADING = 3

    }
}
