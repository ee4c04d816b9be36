/*
 * Feeds a Spinner from a list of agrupations. getView builds the closed spinner's view and
 * getDropDownView builds the rows of the open list, reusing convertView when one is given, and
 * both fill it through bind. Both layouts must contain textAgrupationName and textBalance.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.fenroLix.R
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.utils.UtilsFunction

/**
 * Agrupations with their wallet balance: the chosen one in item_agrupation_balance_selected, the
 * drop-down rows in the given layout.
 */
class AgrupationSpinnerAdapter(context: Context, private val layoutRes: Int, list: ArrayList<Agrupation>) :
    ArrayAdapter<Agrupation>(context, layoutRes, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        bind(position, convertView ?: LayoutInflater.from(context).inflate(R.layout.item_agrupation_balance_selected, parent, false))

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        bind(position, convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false))

    private fun bind(position: Int, view: View): View {
        val agrupation = getItem(position)
        view.findViewById<TextView>(R.id.textAgrupationName).text = agrupation?.name
        view.findViewById<TextView>(R.id.textBalance).text =
            UtilsFunction.getStringFormattedCurrency(agrupation?.currency, agrupation?.balance?.amount ?: 0f)
        return view
    }
}
