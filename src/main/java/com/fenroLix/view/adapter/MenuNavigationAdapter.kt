/*
 * Builds a navigation menu one row at a time. Callers append items with addMenu, empty the menu
 * with clear, and change the reservations counter with updateNumScheduled. Each bind resolves the
 * label from a string resource and tints the icon black. It shows the selection marker only when
 * selected is true and shows a count badge when num is not zero. Taps on the row's click area pass
 * the item to the constructor callback.
 */
package com.fenroLix.view.adapter

import android.graphics.PorterDuff
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.show
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.MenuNavigation
import com.fenroLix.utils.UtilsFunction

class MenuNavigationAdapter(val mListener: (menu: MenuNavigation)-> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Owned by the adapter and changed only through addMenu, clear and updateNumScheduled, each of
     * which sends a matching notification.
     */
    private var menuArray: ArrayList<MenuNavigation> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context),parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val menu = menuArray[position]
        (holder as ViewHolder).bindHolderView(menu)

    }

    override fun getItemCount(): Int {
        return menuArray.size
    }

    inner class ViewHolder(inflater: LayoutInflater,parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_navigation_view,parent,false)){

        fun bindHolderView(menu:MenuNavigation){
            // menu.name holds a string resource id, which is resolved against the row's context on
            // every bind.
            itemView.findViewById<TextView>(R.id.text_item_navigation).text = itemView.context.getString(menu.name)
            itemView.findViewById<ImageView>(R.id.image_item_navigation).setImageResource(menu.icon)
            val color = ContextCompat.getColor(itemView.context,android.R.color.black)
            // SRC_IN keeps the icon's shape but replaces its colours with black.
            itemView.findViewById<ImageView>(R.id.image_item_navigation).setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // Any value other than true hides the marker.
            if(menu.selected == true){
                itemView.findViewById<RelativeLayout>(R.id.selected_item_navigation).show()
            }else itemView.findViewById<RelativeLayout>(R.id.selected_item_navigation).hide()

            // At zero the badge is hidden, though its text is still set below. For example, num 3
            // shows a badge reading "3".
            if(menu.num != 0){
                itemView.findViewById<RelativeLayout>(R.id.view_num_item_navigation).show()
            }else itemView.findViewById<RelativeLayout>(R.id.view_num_item_navigation).hide()
            itemView.findViewById<TextView>(R.id.text_num_item_navigation).text = menu.num.toString()

            itemView.findViewById<RelativeLayout>(R.id.click_item_navigation).setOnClickListener {
                mListener(menu)
            }

        }

    }

    fun addMenu(menu: MenuNavigation){
        menuArray.add(menu)
        // After the add, size - 1 is the index of the new item.
        notifyItemInserted(menuArray.size -1)
    }

    fun clear(){
        menuArray.clear()
        // All rows are gone, so the whole set is reported as changed.
        notifyDataSetChanged()
    }

    /**
     * Sets num on the first item whose id is "reservations" and rebinds only that row. If no item
     * has that id, nothing changes and nothing is notified.
     */
    fun updateNumScheduled(num:Int){
        for(i in 0 until menuArray.size){
            if(menuArray[i].id == "reservations"){
                menuArray[i].num = num
                notifyItemChanged(i)
                break
            }
        }
    }

}
