/*
 * Fills a RecyclerView with scheduled service rows followed by one trailing loading row. The
 * adapter reports one more item than the service list holds. getItemViewType maps that extra last
 * position, or the only position when the list is empty, to the loading type, and
 * onCreateViewHolder and onBindViewHolder pick the matching holder. Each service row shows
 * addresses, date and time, fare notes, a status panel chosen by the numeric status and a group
 * logo. Every button reports back through mListener with the service and one of the OPTION codes.
 * The isLoading flag is read only when the loading row is bound, so a change to it takes effect
 * when that row is next bound.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.R
import com.fenroLix.datamodel.Info
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.isDark
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.setVisible
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.wang.avi.AVLoadingIndicatorView

/**
 * The list is held by reference, so any change to serviceArray must be followed by a RecyclerView
 * notify call for the rows to match. mListener receives the tapped service and an OPTION code.
 */
class ScheduleServiceAdapter constructor(val context: Context, private val serviceArray: ArrayList<Service>, val mListener: (Service, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_LOADING = 1
    private val TYPE_SERVICE = 3
    private val MARKER_DESTINATION = 1
    private val MARKER_ORIGIN = 2

    /**
     * When false, the trailing row hides its spinner and clears its text on bind. It starts true,
     * so the first bind shows the loading state.
     */
    var isLoading: Boolean = true

    /**
     * Action codes passed as the second argument of mListener. DELETE, PAY and CONFIRM come from
     * the row buttons, OPEN from tapping the row and PROGRESS from the state button.
     */
    object OPTION {
        const val DELETE = 1
        const val PAY = 2
        const val OPEN = 3
        const val PROGRESS = 4
        const val CONFIRM = 5
    }

    /**
     * Any view type other than the loading type falls back to a service row, so the first
     * assignment acts as the default.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder = ViewHolder(LayoutInflater.from(parent.context), parent)
        if (viewType == TYPE_SERVICE) {
            viewHolder = ViewHolder(LayoutInflater.from(parent.context), parent)

        } else if (viewType == TYPE_LOADING) {
            viewHolder = ViwHoldeRLoading(LayoutInflater.from(parent.context), parent)

        }
        return viewHolder
    }

    /**
     * The cast follows itemViewType, which getItemViewType set for this position. A service holder
     * therefore only gets positions below serviceArray.size, never the extra loading slot.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_SERVICE -> {
                val viewHolder = holder as ViewHolder
                val item = serviceArray[position]
                viewHolder.bindHolderViewService(item)
            }
            TYPE_LOADING -> {
                val viewHolder = holder as ViwHoldeRLoading
                viewHolder.bindHolderLoading()
            }

        }
    }

    /**
     * One extra slot for the loading row. With three services the count is 4 and position 3 is the
     * loader.
     */
    override fun getItemCount(): Int {
        return serviceArray.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // With an empty list the count is 1 and its single position 0 is the loader. Otherwise
        // only the position equal to the list size is.
        return if (serviceArray.size == 0 || position == serviceArray.size) {
            TYPE_LOADING
        } else TYPE_SERVICE
    }

    /**
     * Row for one service, built from the folded layout. As an inner class it reaches the
     * adapter's context and mListener. Holders are reused across services, so each bind has to set
     * every view it touches.
     */
    inner class ViewHolder internal constructor(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_service_schedule_folded, parent, false)) {

        private var width: Int = 0

        private val originTexView: TextView = itemView.findViewById(R.id.addresOriginSchedule)
        private val destinationTextView: TextView = itemView.findViewById(R.id.addresDestinationSchedule)
        private val dateText: TextView = itemView.findViewById(R.id.serviceScheduleDate)
        private val timeText: TextView = itemView.findViewById(R.id.serviceScheduleHour)
        private val buttonDelete: Button = itemView.findViewById(R.id.buttonDelete)
        private val buttonConfirm: Button = itemView.findViewById(R.id.btn_confirm_scheduled)

        private val buttonPay: Button = itemView.findViewById(R.id.buttonPay)

        private val fare: TextView = itemView.findViewById(R.id.totalFare)

        /**
         * Prefers the date and time of service.schedule, and uses service.date and service.time
         * when there is no schedule. The !! calls throw if the chosen date or time is null.
         */
        private fun initViewFolded(service: Service) {
            originTexView.text = service.address?.street
            if (service.schedule != null) {
                dateText.text = UtilsFunction.getDateFormat(service.schedule!!.date!!)
                timeText.text = UtilsFunction.getTimeFormat(service.schedule!!.time!!)
            } else {
                dateText.text = UtilsFunction.getDateFormat(service.date!!)
                timeText.text = UtilsFunction.getTimeFormat(service.time!!)
            }
            // Cleared first so a reused row does not keep the previous service's destination when
            // this one has none.
            destinationTextView.text = ""
            if (service.destination != null) {
                destinationTextView.text = service.destination?.street
            }

            // Listeners are reattached on each bind so the lambdas capture the service now shown,
            // not one from an earlier bind.
            buttonDelete.setOnClickListener { mListener(service, OPTION.DELETE) }
            buttonConfirm.setOnClickListener { mListener(service, OPTION.CONFIRM) }

            if (service.canBePaid) {
                buttonPay.visibility = View.VISIBLE
            } else {
                buttonPay.visibility = View.GONE
            }

            buttonPay.setOnClickListener { mListener(service, OPTION.PAY) }
        }

        /**
         * Rebuilds the info rows from scratch; removeAllViews stops rows from piling up when the
         * holder is bound again. An empty list hides the container instead, overriding the VISIBLE
         * that the caller sets just before.
         */
        private fun addInfo(listInfo: ArrayList<Info>, linearInfo: LinearLayout) {
            linearInfo.removeAllViews()
            if (listInfo.size > 0) {
                for (info in listInfo) {
                    val inflater = LayoutInflater.from(itemView.context)
                    val rowView = inflater.inflate(R.layout.item_info, null, false)
                    val textView = rowView.findViewById<TextView>(R.id.item_text_info)

                    textView.text = info.value
                    // Known type strings pick a background color, and primary also switches the
                    // text to white. Unknown types keep the layout defaults.
                    when (info.type) {
                        "warning" -> {run { textView.setBackgroundColor(ContextCompat.getColor(rowView.context, R.color.type_warning)) }}
                        "info" -> {run { textView.setBackgroundColor(ContextCompat.getColor(rowView.context, R.color.type_info)) }}
                        "primary" -> run {
                            textView.setBackgroundColor(ContextCompat.getColor(rowView.context, R.color.type_primary))
                            textView.setTextColor(ContextCompat.getColor(rowView.context, R.color.white))
                        }
                        "danger" -> {run { textView.setBackgroundColor(ContextCompat.getColor(rowView.context, R.color.type_danger)) }}
                        "success" -> {run { textView.setBackgroundColor(ContextCompat.getColor(rowView.context, R.color.type_success)) }}
                    }
                    // A non-empty color replaces the type colors. Color.parseColor throws
                    // IllegalArgumentException for strings it cannot read. The text is white on a
                    // dark background and black otherwise.
                    if (info.color == null || info.color == "") {

                    } else {
                        val number : Int = Color.parseColor(info.color)
                        textView.setTextColor(ContextCompat.getColor(rowView.context, if (number.isDark()) R.color.white else android.R.color.black))
                        textView.setBackgroundColor(number)
                    }
                    linearInfo.addView(rowView)
                }
            } else {
                linearInfo.visibility = View.GONE
            }
        }


        val imagenAgrupation: ImageView = itemView.findViewById(R.id.imgAgrupation)

        fun bindHolderViewService(service: Service) {

            initViewFolded(service)

            // The info container is shown only when the fare carries an info list, and addInfo may
            // still hide it if that list is empty.
            if (service.fare?.info != null){
                itemView.findViewById<LinearLayout>(R.id.linearInfo).visibility = View.VISIBLE
                addInfo(service.fare!!.info!!, itemView.findViewById<LinearLayout>(R.id.linearInfo))
            } else
                itemView.findViewById<LinearLayout>(R.id.linearInfo).visibility = View.GONE

                // Status codes fall into four layouts. The first group shows the state button with
                // the status name. Codes 4, 5, 9, 14 and any unlisted code show plain status text
                // and make the row inert. Code 13 hides the state panel and offers delete, plus
                // confirm only when confirmationRequired is set.
                when(service.rawStatus){
                    1,2,3,6,7,10,11,12,15 ->{
                        run {
                            itemView.findViewById<RelativeLayout>(R.id.linear_state).show()
                            itemView.findViewById<Button>(R.id.btn_state).show()
                            itemView.findViewById<Button>(R.id.btn_state).text = service.statusName
                            itemView.findViewById<TextView>(R.id.serviceState).hide()
                            buttonDelete.hide()
                            buttonConfirm.hide()
                        }
                    }

                    4, 5, 9 , 14 -> {
                        run {
                            // Clearing the background removes the pressed feedback along with the
                            // click.
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).isClickable = false
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).isFocusable = false
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).background = null
                            itemView.findViewById<RelativeLayout>(R.id.linear_state).show()
                            itemView.findViewById<Button>(R.id.btn_state).hide()
                            itemView.findViewById<TextView>(R.id.serviceState).show()
                            itemView.findViewById<TextView>(R.id.serviceState).text = service.statusName
                            buttonDelete.hide()
                            buttonConfirm.hide()
                        }
                    }

                    13 -> {
                        run {
                            itemView.findViewById<RelativeLayout>(R.id.linear_state).hide()
                            buttonDelete.show()
                            buttonConfirm.setVisible(service.confirmationRequired)
                        }
                    }

                    else ->{
                        run {
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).isClickable = false
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).isFocusable = false
                            itemView.findViewById<LinearLayout>(R.id.clickScheduled).background = null
                            itemView.findViewById<RelativeLayout>(R.id.linear_state).show()
                            itemView.findViewById<Button>(R.id.btn_state).hide()
                            itemView.findViewById<TextView>(R.id.serviceState).show()
                            itemView.findViewById<TextView>(R.id.serviceState).text = service.statusName
                            buttonDelete.hide()
                            buttonConfirm.hide()
                        }
                    }
                }

            // Only the statuses whose branch above keeps this row enabled may open it. Setting the
            // listener makes the row clickable, so it is disabled again for the other statuses.
            val canOpen = service.rawStatus in arrayOf(1, 2, 3, 6, 7, 10, 11, 12, 13, 15)
            itemView.findViewById<LinearLayout>(R.id.clickScheduled).setOnClickListener {
                if (canOpen) {
                    mListener(service, OPTION.OPEN)
                }
            }
            if (!canOpen) itemView.findViewById<LinearLayout>(R.id.clickScheduled).isClickable = false
            // The state button is shown only in the first status group, so PROGRESS comes from
            // those rows.
            itemView.findViewById<Button>(R.id.btn_state).setOnClickListener { mListener(service, OPTION.PROGRESS) }

            // TextUtils.isEmpty treats a null logo as empty, so services without a group go to the
            // placeholder branch.
            if (!TextUtils.isEmpty(service.agrupation?.logo)) {
                Picasso.get()
                        .load(service.agrupation!!.logo).error(R.drawable.ic_directions_car_black_24dp)
                        .into(imagenAgrupation, object : Callback {
                            // Clears a tint left on this reused ImageView by an earlier
                            // placeholder or error.
                            override fun onSuccess() {
                                imagenAgrupation.colorFilter = null
                            }

                            // Picasso has already set the error drawable, and tinting gives it the
                            // primary color, matching the placeholder branch.
                            override fun onError(e: Exception) {
                                ColorUtil.tintImageViewCompact(context, R.color.colorPrimary, imagenAgrupation)
                            }
                        })
            } else {
                // Cancelling stops an earlier load for this reused view from landing later over
                // the placeholder.
                Picasso.get().cancelRequest(imagenAgrupation)
                imagenAgrupation.setImageResource(R.drawable.ic_directions_car_black_24dp)
                ColorUtil.tintImageViewCompact(context, R.color.colorPrimary, imagenAgrupation)
            }

            // The total is shown only when amounts exist and the service does not ask to hide the
            // calculated fare. numericTotal is formatted with the service currency.
            if (service.numericAmounts != null && !service.hideCalculatedFareInCustomerApp) {
                Log.d("\n ADAPTER"," currency - " + service.currency)
                fare.show()
                fare.setText(UtilsFunction.getStringFormattedCurrency(service.currency, service.numericAmounts?.numericTotal))
            } else { fare.hide() }
        }
    }

    /**
     * Trailing row. While isLoading stays true, it keeps the spinner and text from its layout.
     */
    inner class ViwHoldeRLoading(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_loading, parent, false)) {
        fun bindHolderLoading() {
            // Once isLoading is false, the spinner is removed and the text emptied, leaving a
            // blank last row.
            if (!isLoading) {
                itemView.findViewById<AVLoadingIndicatorView>(R.id.progressLoading).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.textLoading).text = ""
            }
        }
    }


}
