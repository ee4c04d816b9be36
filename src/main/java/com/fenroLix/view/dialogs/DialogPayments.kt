/*
 * Builds a payment-choice dialog from a list of payments and a tip stepper. The adapter and the
 * positive button share the same Payment objects, and their isSelected flags carry the single
 * choice. The total shown is the amount without tip plus the stepper's tip, recomputed whenever
 * the tip changes. Pressing pay hands the selected payment and the tip to PaymentUtil and then
 * reports through onDone. Cancel reports false.
 */
package com.fenroLix.view.dialogs

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.NumericAmount
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.utils.PaymentUtil
import com.fenroLix.utils.StatusService
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.view.TipView

/**
 * Picks one of the payments available for a ride and launches it with the tip. onDone gets true
 * when a payment was launched, false when the dialog closed without one.
 */
class DialogPayments(
    private val activity: Activity,
    private val numericAmounts: NumericAmount?,
    private val currency: String?,
    private val onDone: (Boolean) -> Unit
) {

    /**
     * The default payment starts checked. The tip can be changed only on a finished ride; before
     * that the tip chosen when ordering is charged and the stepper is hidden.
     */
    fun showPaymentsDialog(payments: PaymentsAvailable, rawStatus: Int) {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_payments, null, false)
        // Every flag is reset from default, so a selection left from an earlier showing is
        // dropped. If no payment is marked default, none starts checked. If several are, the pay
        // button takes the first one.
        payments.payments.forEach { it.isSelected = it.default }
        view.findViewById<RecyclerView>(R.id.recyclerPayments).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = PaymentsAdapter(payments.payments)
        }
        val totalAmount = view.findViewById<TextView>(R.id.totalAmount)
        val tipView = view.findViewById<TipView>(R.id.stepperTip)
        currency?.let { tipView.setCurrency(it) }
        // The tip starts at the ride's numeric tip, or 0 when the amounts are unknown.
        tipView.initTip(numericAmounts?.numericTip ?: 0f, true)
        // A hidden stepper still holds the initial tip, and both the total and the payment use it.
        if (rawStatus != StatusService.STATUS_FINISHED) tipView.hide()
        // For example, 12.5 without tip and a tip of 2 shows 14.5, formatted in the currency.
        totalAmount.text = total(tipView.getTipAmount())
        tipView.onTipChanged { totalAmount.text = total(it) }

        // The dialog cannot be cancelled, so it closes only through the two buttons, and each of
        // them calls onDone.
        MaterialDialog.Builder(activity)
            .title(R.string.menu_main_payment)
            .customView(view, false)
            .cancelable(false)
            .positiveText(R.string.service_finished_pay)
            .negativeText(R.string.dialog_button_cancel)
            .onPositive { _, _ ->
                val selected = payments.payments.firstOrNull { it.isSelected }
                // selected is null when no row is checked, and onDone then receives false.
                PaymentUtil(activity).launchPayment(selected, tipView.getTipAmount())
                onDone(selected != null)
            }
            .onNegative { _, _ -> onDone(false) }
            .show()
    }

    /**
     * Missing amounts count as 0.
     */
    private fun total(tip: Float) =
        UtilsFunction.getStringFormattedCurrency(currency, (numericAmounts?.numericTtotalAmountWithoutTip ?: 0f) + tip)

    private class PaymentsAdapter(private val list: ArrayList<Payment>) : RecyclerView.Adapter<PaymentsAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.name.text = list[position].name
            // The state is read from the model rather than kept in the view, so recycled rows show
            // the right check.
            holder.check.isChecked = list[position].isSelected
        }

        override fun getItemCount() = list.size

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val check: CheckBox = view.findViewById(R.id.imgPaymentSelected)
            val name: TextView = view.findViewById(R.id.paymentName)

            init {
                // One payment at a time: checking a row unchecks the others.
                val select = View.OnClickListener {
                    // adapterPosition is the clicked row, and every other payment is unset. The
                    // full rebind clears the previous box and keeps the clicked box checked even
                    // if the click had just unchecked it.
                    list.forEachIndexed { i, payment -> payment.isSelected = i == adapterPosition }
                    notifyDataSetChanged()
                }
                view.setOnClickListener(select)
                check.setOnClickListener(select)
            }
        }
    }
}
