/*
 * Shows a list of clients in a single row layout, in either a delete mode or a select mode that is
 * fixed when the adapter is built. Each bind fills the name, phone, selection mark, optional
 * employee section and avatar, and routes taps to mListener. mListener gets the client plus true
 * for the delete button or false for a tap on the row.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.fenroLix.R
import com.fenroLix.datamodel.Client
import com.fenroLix.utils.UtilsFunction
import kotlinx.android.synthetic.main.item_users_list.view.*

class UsersListAdapter(private val delete: Boolean, private val list: ArrayList<Client>, val mListener: (Client, Boolean) -> Unit)
    : RecyclerView.Adapter<UsersListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = list[position]
        holder.bindHolderViewUser(user)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_users_list, parent, false)) {


        fun bindHolderViewUser(client: Client) {
            // Listeners are reset on every bind so they capture the client now shown.
            itemView.btn_delete_user.setOnClickListener {
                mListener(client, true)
            }
            itemView.click_user.setOnClickListener {
                mListener(client, false)
            }
            // Each flag-driven view is set in both branches, so recycled rows keep no stale state.
            if (client.selected) {
                itemView.select_profile.show()
            } else {
                itemView.select_profile.hide()
            }
            // A null name or phone shows the not-available text.
            itemView.text_name.text = client.name ?: itemView.context.getText(R.string.not_abailable_info)
            itemView.text_number.text = client.phone ?: itemView.context.getText(R.string.not_abailable_info)

            // In delete mode the row tap is disabled, so only the delete button can call
            // mListener.
            if (delete) {
                itemView.btn_delete_user.show()
                itemView.click_user.isEnabled=false
            } else {
                itemView.btn_delete_user.hide()
                itemView.click_user.isEnabled=true

            }
            if (client.employee!=null){
                itemView.linear_if_employee.show()
                itemView.text_name_employee.text = client.employee?.name
                itemView.title_text_name_employee.text = itemView.context.getString(R.string.employee)+":"
            }else{
                itemView.linear_if_employee.hide()
            }
            // The same placeholder covers the loading time and a failed or null avatar, with a
            // fade-in when the image arrives.
            Glide.with(itemView.context)
                    .load(client.avatar)
                    .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                    .placeholder(R.drawable.ic_placeholder_profile)
                    .error(R.drawable.ic_placeholder_profile)
                    .into(itemView.img_profile)
        }
    }

}
