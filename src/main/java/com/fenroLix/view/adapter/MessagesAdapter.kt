/*
 * Shows a list of messages followed by one extra loading row. getItemCount reports one more than
 * the list size, and getItemViewType marks that last position as the loading row. The loading
 * row's look depends on isLoading at bind time, so a change to isLoading shows only once that row
 * is rebound. Message rows show the subject, a formatted date and time, and the read state. Taps
 * and long presses go to one callback, with a flag telling them apart.
 */
package com.fenroLix.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Messages
import com.fenroLix.utils.UtilsFunction
import com.wang.avi.AVLoadingIndicatorView

class MessagesAdapter(private var list: ArrayList<Messages>, val listener:(message: Messages, longClick:Boolean)-> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val TYPE_LOADING = 1
    private val TYPE_MESSAGE = 2
    /**
     * Starts true, so the trailing row first shows the spinner and loading text.
     */
    var isLoading: Boolean = true

    override fun getItemViewType(position: Int): Int {
        // With 4 messages, positions 0 to 3 are messages and position 4 is loading. With none, the
        // count is 1 and position 0 is loading.
        return if(list.size == 0 || position == list.size) TYPE_LOADING else TYPE_MESSAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        // Unknown view types fall back to a message holder.
        when(viewType){
            TYPE_LOADING->viewHolder = ViewHolderLoading(LayoutInflater.from(parent.context),parent)
            TYPE_MESSAGE->viewHolder = ViewHolderMessage(LayoutInflater.from(parent.context),parent)
            else -> viewHolder = ViewHolderMessage(LayoutInflater.from(parent.context),parent)
        }

       return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType){
            TYPE_LOADING -> {
                (holder as ViewHolderLoading).bindHolderLoading()
            }
            TYPE_MESSAGE ->{
                // Only message positions reach here, and they are all below list.size, so the
                // index is in range.
                val message = list[position]
                (holder as ViewHolderMessage).initData(message)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size +1
    }

    inner class ViewHolderLoading(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading,parent,false)){

        fun bindHolderLoading(){
            // When not loading, the spinner is hidden and the text blanked, but the row still
            // takes its slot because getItemCount always counts it.
            if(!isLoading){
                itemView.findViewById<AVLoadingIndicatorView>(R.id.progressLoading).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textLoading).text = ""
            }else{
                itemView.findViewById<AVLoadingIndicatorView>(R.id.progressLoading).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textLoading).text = itemView.context.getString(R.string.loading)
            }
        }
    }

    inner class ViewHolderMessage(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_messages_list,parent,false)){

        fun initData(message: Messages){
            itemView.findViewById<TextView>(R.id.text_message).text = message.subject ?:""
            // A missing date is replaced by "00/00/0000" before it is passed to getDateFormat with
            // format code 2. A missing time becomes "0:00".
            itemView.findViewById<TextView>(R.id.date_message).text = (UtilsFunction.getDateFormat(message.date ?: "00/00/0000",2) +" "+(message.time ?: "0:00"))
            // Read messages get the regular typeface and the drafts icon. Any other value gets
            // bold text and the mail icon.
            if(message.readed == true){
                itemView.findViewById<TextView>(R.id.text_message).setTypeface(Typeface.DEFAULT)
                itemView.findViewById<ImageView>(R.id.icon_message).setImageResource(R.drawable.ic_baseline_drafts_24)
            }else{
                itemView.findViewById<TextView>(R.id.text_message).setTypeface(Typeface.DEFAULT_BOLD)
                itemView.findViewById<ImageView>(R.id.icon_message).setImageResource(R.drawable.ic_baseline_mail_24)
            }
            itemView.findViewById<LinearLayout>(R.id.click_message).setOnClickListener {
                listener(message,false)
            }
            itemView.findViewById<LinearLayout>(R.id.click_message).setOnLongClickListener {
                listener(message,true)
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
        }

    }

    /**
     * This empties the list passed to the constructor, since the adapter keeps that same
     * reference, and redraws the rows.
     */
    fun clear(){
        list.clear()
        // The trailing loading row remains and becomes position 0.
        notifyDataSetChanged()
    }
}
