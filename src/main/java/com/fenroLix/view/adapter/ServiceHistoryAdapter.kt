/*
 * RecyclerView adapter for the service history in which positions 0 to size-1 are services and one
 * extra position past the end is the loading footer. getItemViewType picks the type from the
 * position, onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches on
 * the holder's class. isLoading is read only by the footer's bind. Taps on a row and on its pay
 * button both go to mListener, and the boolean tells them apart.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.setVisible
import com.squareup.picasso.Picasso
import com.wang.avi.AVLoadingIndicatorView

/**
 * Past services with a loading row at the end. mListener gets the tapped service and true when the
 * pay button was tapped, false for the row.
 */
class ServiceHistoryAdapter(val context: Context, private val serviceArray: ArrayList<Service>, val mListener: (Service, Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns only these two values, and onCreateViewHolder treats any value other
     * than TYPE_LOADING as a service row.
     */
    private val TYPE_LOADING = 1
    private val TYPE_SERVICE = 3

    /**
     * Read by the footer row when it binds, so it must be rebound for a change to show.
     */
    var isLoading: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LOADING) ViewHolderLoading(inflater, parent) else ViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bindHolderViewService(serviceArray[position])
            is ViewHolderLoading -> holder.bindHolderLoading()
        }
    }

    // The row after the last service is the loading footer.
    override fun getItemCount(): Int = serviceArray.size + 1

    /**
     * With 4 services, positions 0 to 3 are TYPE_SERVICE and position 4 is TYPE_LOADING; with an
     * empty list the only position, 0, is the footer.
     */
    override fun getItemViewType(position: Int): Int = if (position == serviceArray.size) TYPE_LOADING else TYPE_SERVICE

    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_service_history_folded, parent, false)) {

        /**
         * Views are looked up once per holder and then reused on every rebind.
         */
        private val originTextView: TextView = itemView.findViewById(R.id.addresOrigin)
        private val destinationTextView: TextView = itemView.findViewById(R.id.addresDestination)
        private val dateText: TextView = itemView.findViewById(R.id.serviceDate)
        private val timeText: TextView = itemView.findViewById(R.id.serviceHour)
        private val stateText: TextView = itemView.findViewById(R.id.serviceState)
        private val totalText: TextView = itemView.findViewById(R.id.totalAmount)
        private val buttonPay: Button = itemView.findViewById(R.id.buttonPay)
        private val imageAgrupation: ImageView = itemView.findViewById(R.id.imgAgrupationService)

        fun bindHolderViewService(service: Service) {
            originTextView.text = service.address?.street
            // A null street gives empty text either way: null on the origin, "" on the
            // destination.
            destinationTextView.text = service.destination?.street ?: ""
            // A null date or time clears the field instead of leaving text from a recycled row.
            dateText.text = service.date?.let { UtilsFunction.getDateFormat(it) }
            timeText.text = service.time?.let { UtilsFunction.getTimeFormat(it) }
            stateText.text = service.statusName
            // The total is hidden when the fare is marked hidden for the customer app.
            totalText.text = if (service.numericAmounts != null && !service.hideCalculatedFareInCustomerApp)
                // The else branch writes "" so that a recycled holder does not keep another
                // service's total.
                UtilsFunction.getStringFormattedCurrency(service.currency, service.numericAmounts.numericTotal) else ""

            buttonPay.setVisible(service.canBePaid)
            // Both listeners are set again on each bind, so a recycled holder reports the service
            // it shows now.
            buttonPay.setOnClickListener { mListener(service, true) }
            itemView.setOnClickListener { mListener(service, false) }

            if (!TextUtils.isEmpty(service.agrupation?.logo)) {
                // A failed logo load falls back to the car icon.
                Picasso.get().load(service.agrupation!!.logo).error(R.drawable.ic_directions_car_black_24dp).into(imageAgrupation)
            } else {
                // Cancelling the pending Picasso request stops an earlier load for another service
                // on this recycled view from landing after the default icon has been set.
                Picasso.get().cancelRequest(imageAgrupation)
                imageAgrupation.setImageResource(R.drawable.ic_directions_car_black_24dp)
                ColorUtil.tintImageViewCompact(context, R.color.colorPrimary, imageAgrupation)
            }
        }
    }

    inner class ViewHolderLoading(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {
        fun bindHolderLoading() {
            // GONE takes the indicator and text out of the layout when isLoading is false, but the
            // footer row itself stays in the list.
            itemView.findViewById<AVLoadingIndicatorView>(R.id.progressLoading).visibility = if (isLoading) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.textLoading).visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
