/*
 * Renders a list of Agrupation rows, and each row has a folded title view and an unfolded content
 * view. onBindViewHolder passes each item, its position and the shared listener to
 * ViewHolder.bind. bind builds the extras text, picks the logo, fare text and info badges, and
 * wires the click handlers. The listener gets (item, true, position, false) when the expand button
 * is tapped, and (item, false, position, flag) when the row itself is tapped. The unfold button
 * only swaps the two views locally and never calls the listener.
 */
package com.fenroLix.view.adapter

import android.content.Context
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.isDark
import com.fenroLix.utils.UtilsFunction.Companion.show
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Info
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.item_agrupation_expad.view.*

class AgrupationAdapter(
    private val agrupationList: ArrayList<Agrupation>,
    private val listener : (Agrupation, Boolean, Int, Boolean) -> Unit,
) : RecyclerView.Adapter<AgrupationAdapter.ViewHolder>() {
    // The row layout is inflated with attachToRoot false, because RecyclerView attaches the
    // returned view itself.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_agrupation_expad,
                parent,
                false,
            )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // The bound position is captured by the click lambdas in bind and is sent back through the
        // listener.
        holder.bind(agrupationList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return agrupationList.size
    }

    // Rows are recycled, so bind resets every view it touches instead of relying on layout
    // defaults.
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            agrupation: Agrupation,
            position: Int,
            listener : (Agrupation, Boolean, Int, Boolean) -> Unit,
        ) {
            val context: Context = itemView.context

            // Only extras with show set are joined, each as a newline plus bullet plus
            // description. For example, two shown extras "A" and "B" with showExtraPassenger false
            // give "\n•A\n•B". With showExtraPassenger true and maxNumPassengers null, the prefix
            // "•<up_to> 7 <passengers>" comes first. joinToString still emits that prefix when no
            // extra passes the filter.
            var extr = ""
            if (!agrupation.extras.isNullOrEmpty() ) {
                val list = agrupation.extras?.filter { it.show }
                extr = list?.joinToString(
                    separator = "",
                    prefix = if(agrupation.showExtraPassenger) "•${context.getString(R.string.up_to)} ${agrupation.maxNumPassengers ?: 7} ${context.getString(R.string.extraoptions_passengers)}" else "",
                ) { "\n•" + it.description }.orEmpty()
            }

            // The expand button is offered only when there is extras text or at least one fare
            // info entry.
            val showExpand = extr.isNotEmpty() || agrupation.fare?.info?.isNotEmpty() == true
            if (showExpand) itemView.buttonExpand.show()
            else itemView.buttonExpand.hide()

            itemView.buttonExpand.setOnClickListener {
                // This is the same test as showExpand, so a tap does nothing when there is nothing
                // to reveal.
                if (extr.isEmpty() && agrupation.fare?.info.isNullOrEmpty()) return@setOnClickListener

                itemView.cell_content_view.show()
                itemView.cell_title_view.hide()

                // The second argument true marks an expand action, and the fourth is always false
                // here.
                listener(agrupation, true, position, false)
            }

            // Folding back changes only the views and does not notify the listener, so
            // agrupation.isExpand is not updated by this handler.
            itemView.buttonExpandUnfold.setOnClickListener {
                if (extr.isEmpty() && agrupation.fare?.info.isNullOrEmpty()) return@setOnClickListener

                itemView.cell_content_view.hide()
                itemView.cell_title_view.show()
            }

            itemView.textExtraAtributes.text = extr

            // The starting fold state comes from the model, because a recycled row may still show
            // the state of a different item.
            if (agrupation.isExpand) {
                itemView.cell_content_view.show()
                itemView.cell_title_view.hide()
            } else {
                itemView.cell_content_view.hide()
                itemView.cell_title_view.show()
            }

            val dangerInfo = agrupation.fare?.info?.firstOrNull { it.type == "danger" }

            itemView.name_agrupation.text = agrupation.name
            itemView.name_agrupation_unfold.text = agrupation.name

            // Nearest items get the ic_nearest icon tinted with colorPrimary in both the folded
            // and unfolded image views.
            if (agrupation.isNearest) {
                ColorUtil.tintImageViewCompact(context, R.color.colorPrimary, itemView.imagen_logo)
                Picasso.get().load(R.drawable.ic_nearest).into(itemView.imagen_logo)

                ColorUtil.tintImageViewCompact(context, R.color.colorPrimary, itemView.imagen_logo_unfolded)
                Picasso.get().load(R.drawable.ic_nearest).into(itemView.imagen_logo_unfolded)
            }
            else if(!TextUtils.isEmpty(agrupation.logo)){
                // This clears a tint that a previous nearest binding may have left on this
                // recycled view.
                itemView.imagen_logo.colorFilter = null
                Picasso.get().load(agrupation.logo).error(R.drawable.im_logo).into(itemView.imagen_logo)

                itemView.imagen_logo_unfolded.colorFilter = null
                Picasso.get().load(agrupation.logo).error(R.drawable.im_logo).into(itemView.imagen_logo_unfolded)
            }

            // These are the defaults for every bind, and the fare branches below override them as
            // needed.
            itemView.buttonNested.hide()
            itemView.buttonNestedUnfold.hide()
            itemView.textFare.show()
            itemView.textFareUnfold.show()
            itemView.textFareWithoutDiscount.show()
            itemView.isEnabled = true

            if (agrupation.fare!=null) {
                // Only this call passes a callback, which lets getStringFare set whether the row
                // is enabled. The unfolded text call passes none.
                itemView.textFare.text = UtilsFunction.getStringFare(itemView.context,agrupation.fare!!,.0f) { active -> itemView.isEnabled = active}
                itemView.textFareUnfold.text = UtilsFunction.getStringFare(itemView.context,agrupation.fare!!,.0f)

                // A non-null but empty info list still lands here, and addInfo then sets the
                // container back to GONE.
                if (agrupation.fare?.info != null) {
                    itemView.linearInfo.visibility = View.VISIBLE

                    val list = agrupation.fare?.info ?: arrayListOf()
                    addInfo(list, itemView.linearInfo)

                    itemView.linearInfoUnfold.visibility = View.VISIBLE

                    val list2 = agrupation.fare?.info ?: arrayListOf()
                    addInfo(list2, itemView.linearInfoUnfold)
                } else {
                    itemView.linearInfo.visibility = View.GONE

                    itemView.linearInfoUnfold.visibility = View.GONE
                }
            } else {
                itemView.linearInfo.visibility = View.GONE

                itemView.linearInfoUnfold.visibility = View.GONE

                // With no fare, items that have related groups show the nested buttons in place of
                // the fare text. All other items show the not-available text and are disabled.
                if (agrupation.relatedAgrupations) {
                    itemView.buttonNestedUnfold.show()
                    itemView.buttonNested.show()

                    itemView.textFare.hide()
                    itemView.textFareUnfold.hide()
                } else {
                    itemView.textFare.text = context.getString(R.string.not_abailable_info)
                    itemView.textFareUnfold.text = context.getString(R.string.not_abailable_info)

                    itemView.isEnabled = false
                }
            }

            // hideDetails hides only the folded-side views, so the unfolded fare text and info
            // stay as set above.
            if (agrupation.fare?.hideDetails == true){
                itemView.buttonExpand.hide()
                itemView.textFare.hide()
                itemView.linearInfo.hide()
                itemView.textFareWithoutDiscount.hide()
            }

            // The fourth argument is true only when relatedAgrupations is set and fare is null,
            // which is the case where the nested buttons are shown.
            itemView.setOnClickListener {
                listener(agrupation, false, position, agrupation.relatedAgrupations && agrupation.fare == null)
            }
        }

        /**
         * The container is emptied first, so repeated binds don't stack badges. Then one item_info
         * view is inflated per entry, in list order.
         */
        private fun addInfo(listInfo: ArrayList<Info>, linearInfo: LinearLayout) {
            linearInfo.removeAllViews()
            if (listInfo.size > 0) {
                for (i in listInfo) {
                    val nLayerInfo = LayoutInflater.from(view.context).inflate(R.layout.item_info, null, false)
                    val infoText = nLayerInfo.findViewById<TextView>(R.id.item_text_info)
                    infoText.text = i.value

                    // The type picks the background color, and "primary" also sets white text. Any
                    // other type keeps the colors from item_info.
                    when(i.type){
                        "success" -> infoText.setBackgroundColor(ContextCompat.getColor(nLayerInfo.context, R.color.type_success))
                        "danger" -> infoText.setBackgroundColor(ContextCompat.getColor(nLayerInfo.context, R.color.type_danger))
                        "warning" -> infoText.setBackgroundColor(ContextCompat.getColor(nLayerInfo.context, R.color.type_warning))
                        "info" -> infoText.setBackgroundColor(ContextCompat.getColor(nLayerInfo.context, R.color.type_info))
                        "primary" -> {
                            infoText.setBackgroundColor(
                                ContextCompat.getColor(
                                    nLayerInfo.context,
                                    R.color.type_primary
                                )
                            )
                            infoText.setTextColor(
                                ContextCompat.getColor(
                                    nLayerInfo.context,
                                    R.color.white
                                )
                            )
                        }
                    }

                    // A non-empty color overrides the type colors. Color.parseColor accepts forms
                    // such as "#RRGGBB" and throws IllegalArgumentException for strings it cannot
                    // read. The text is white on a dark color and black otherwise.
                    if(!i.color.isNullOrEmpty()) {
                        val nColor = Color.parseColor(i.color)
                        val finalColor = ContextCompat.getColor(
                            nLayerInfo.context,
                            if (nColor.isDark()) R.color.white else android.R.color.black
                        )

                        infoText.setTextColor(finalColor)
                        infoText.setBackgroundColor(nColor)
                    }

                    linearInfo.addView(nLayerInfo)
                }
            } else {
                // Only the empty case changes visibility here. The caller has already made the
                // container VISIBLE before calling addInfo.
                linearInfo.visibility = View.GONE
            }
        }
    }
}
