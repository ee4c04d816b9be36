/*
 * Spinner adapter that shows each top-up method's name in a TextView of the given layout, using
 * the same row for the closed spinner and its drop-down list.
 */
package com.fenroLix.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.fenroLix.R
import com.fenroLix.datamodel.RechargePayment

/**
 * Top-up methods by name, each row in the given layout.
 */
class PaymentReloadSpinnerAdapter(context: Context, private val layoutRes: Int, list: ArrayList<RechargePayment>) :
    ArrayAdapter<RechargePayment>(context, layoutRes, list) {

    /**
     * The closed spinner reuses the drop-down row, so both show the same layout and text.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = getDropDownView(position, convertView, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as is, so every view passed in must come from layoutRes, since
        // the lookup below expects R.id.textNamePayment.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        view.findViewById<TextView>(R.id.textNamePayment).text = getItem(position)?.name
        return view
    }
}
