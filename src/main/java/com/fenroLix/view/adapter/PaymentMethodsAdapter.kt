/*
 * Shows payment methods and reports actions to listener with a code: DELETE from the delete
 * button, and MARK_DEFAULT from the switch of a method that is not the default. The click
 * listeners are set once per view holder and look up the payment by adapterPosition at click time,
 * so they follow rebinding. editedMode is read only when binding.
 */
package com.fenroLix.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.setImageUrl
import com.fenroLix.utils.UtilsFunction.Companion.show

/**
 * The customer's payment methods. The switch marks the default one; a row being processed shows
 * progress instead. In edit mode the methods that can be deleted show a delete button.
 */
class PaymentMethodsAdapter(
    private val arrayMethods: ArrayList<Payment>,
    private val listener: (Payment, Int) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    private var editedMode = false

    /**
     * Only stores the flag; the rows change after the adapter is notified and rebinds them.
     */
    fun setEditedMode(edited: Boolean) {
        editedMode = edited
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_payment_available, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val payment = arrayMethods[position]
        holder.name.text = payment.name
        holder.expirationDate.text = payment.expiresDate?.toString() ?: ""
        val imageUrl = payment.image
        // Without an image, any Glide load on the view is cleared, so a recycled row does not keep
        // the previous method's picture.
        if (imageUrl != null) holder.image.setImageUrl(imageUrl) else Glide.with(holder.image).clear(holder.image)
        holder.switch.isChecked = payment.default
        // A row being processed swaps its switch for the progress bar, so the switch cannot be
        // toggled meanwhile.
        if (payment.isProcess) {
            holder.progress.show()
            holder.switch.hide()
        } else {
            holder.progress.hide()
            holder.switch.show()
        }
        // The delete button is hidden outside edit mode, and in edit mode it is also hidden for
        // methods whose canBeDeleted is false.
        if (editedMode && payment.canBeDeleted) holder.delete.show() else holder.delete.hide()
    }

    override fun getItemCount() = arrayMethods.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.nameMethod)
        val expirationDate: TextView = view.findViewById(R.id.expirateDateMethod)
        val image: ImageView = view.findViewById(R.id.imageTypeMethod)
        val progress: ProgressBar = view.findViewById(R.id.progressBarPayment)
        val switch: Switch = view.findViewById(R.id.switchMethod)
        val delete: ImageButton = view.findViewById(R.id.deleteButton)

        init {
            delete.setOnClickListener { listener.invoke(arrayMethods[adapterPosition], DELETE) }
            // The default method stays on: only switching another one on asks to make it default.
            switch.setOnClickListener {
                val payment = arrayMethods[adapterPosition]
                // A click on the default method's switch has just turned it off, so it is checked
                // again; for any other method the switch stays on until a rebind shows the stored
                // default.
                if (payment.default) switch.isChecked = true else listener.invoke(payment, MARK_DEFAULT)
            }
        }
    }

    companion object {
        /**
         * The int codes that the listener receives as its second argument.
         */
        const val DELETE = 0
        const val MARK_DEFAULT = 1
    }
}
