/*
 * Shows a list of cancellation reasons, one text row per Extra with its description, and passes
 * the tapped Extra to mListener.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.Extra

class CancelationAdapter(private val cancellationReasons: ArrayList<Extra>, val mListener: (Extra) -> Unit)
    : RecyclerView.Adapter<CancelationAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context), parent)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bindHolderViewCancelation(cancellationReasons[position])


    override fun getItemCount() = cancellationReasons.size


    /**
     * Declared inner so each row can call the adapter's mListener.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_cancelation_reason, parent, false)) {


        internal val text: TextView


        init {
            text = itemView.findViewById(R.id.text) as TextView
        }

        fun bindHolderViewCancelation(extra:Extra){

            text.text = extra.description



            // Only the text view takes the click, so a tap elsewhere in the row does nothing.
            text.setOnClickListener {
                mListener(extra)
            }

        }
    }
}
