/*
 * Shows the customer's payment methods in a list and lets the user add one, delete one or mark one
 * as default. Data comes from PaymentsMethodModelView as LiveData of Resource values. A successful
 * result fills or replaces arrayMethods, the one list the adapter reads, and then redraws the
 * adapter. A failed result shows a toast. Adding a method that needs conditions opens
 * DisclaimerActivity with request code 1, and onActivityResult refills the list from the returned
 * extras or by reloading.
 */
package com.fenroLix.view.paymentMethods

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenroLix.R
import com.fenroLix.datamodel.Payment
import com.fenroLix.datamodel.PaymentsAvailableForCustomer
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.DisclaimerActivity
import com.fenroLix.view.adapter.PaymentMethodsAdapter
import com.fenroLix.view.redsys.CardDataActivity
import kotlinx.android.synthetic.main.fragment_payment_methods.*

class PaymentMethodsFragment : Fragment(){
    private lateinit var iconDone: MenuItem
    private lateinit var iconEdition: MenuItem
    // Obtained through the hosting activity's ViewModelProvider, so it is scoped to the activity
    // and outlives this fragment's view.
    private lateinit var modelView: PaymentsMethodModelView
    private var paymentMethosAdapeter: PaymentMethodsAdapter? = null
    // Passed to the adapter by reference and always changed in place (clear, addAll), so the
    // adapter keeps reading the same object.
    private val arrayMethods = ArrayList<Payment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setHasOptionsMenu(true)
        modelView = activity?.let { ViewModelProvider(it).get(PaymentsMethodModelView::class.java) }!!
        // Loading starts here, before any view exists. This is why getPayments observes with the
        // fragment itself as owner rather than viewLifecycleOwner.
        getPayments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_methods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until the first getPayments result arrives.
        progressBarUserPayments.visibility = View.VISIBLE
        emptyTextView.visibility = View.GONE

        initRecycler()
        init()
        setupFont()
    }

    private fun init(){
        btn_add_credit_card.setOnClickListener {
            progressBarPayment.show()
            nameMethod.hide()
            // Fetches the methods the customer could add and picks the first one whose className
            // is "redsys". If there is none, or the request fails, a not_credit_card toast is
            // shown and nothing is added.
            modelView.getPaymentsToAdd().observe(viewLifecycleOwner, Observer {
                progressBarPayment.hide()
                nameMethod.show()

                if (it != null && it.status == Resource.Status.SUCCESS && it.data != null){
                    var redsysMethod : Payment? = null
                    // For payments [cash, redsys A, redsys B], the loop stops at redsys A.
                    for (pay in it.data.payments) {
                        if (pay.className == "redsys") {
                            redsysMethod = pay
                            break
                        }
                    }
                    redsysMethod?.let { method ->
                        addPayment(method)
                    }?:context?.longToast(R.string.not_credit_card)
                }else{
                    context?.longToast(R.string.not_credit_card)
                }
            })
        }
    }

    private fun getPayments(){
        // Appends the loaded methods to arrayMethods without clearing it, so callers that reload
        // must empty the list first, as updateFromRecharge and launchWebview do. An empty success
        // shows emptyTextView and leaves the list as it is. A failure shows the error message, or
        // "Error" when none is given.
        modelView.getPaymentsAvailables().observe(this, Observer {
            progressBarUserPayments.visibility = View.GONE
            if (it != null && it.status == Resource.Status.SUCCESS && it.data != null){
                recyclerPaymentMethods.visibility = View.VISIBLE
                emptyTextView.visibility = if (it.data.payments.isEmpty()) View.VISIBLE else View.GONE
                if (!it.data.payments.isEmpty()) {
                    arrayMethods.addAll(it.data.payments)
                    paymentMethosAdapeter?.notifyDataSetChanged()
                }
            }else{
                context?.let { context ->
                    var message =  if (it?.error != null && it.error.message != null)  it.error.message else "Error"
                    context.longToast(message)
                }
                emptyTextView.visibility = View.VISIBLE
            }
        })
    }

    private fun initRecycler(){
        // Both actions set `isProcess` and redraw before the request starts, so the row can show it
        // is busy. The request result later replaces the whole list through updateMethodArray.
        paymentMethosAdapeter = PaymentMethodsAdapter(arrayMethods){ payment , action ->
            if (action == PaymentMethodsAdapter.DELETE){
                payment.isProcess = true
                paymentMethosAdapeter?.notifyDataSetChanged()
                deleteMethod(payment)
            }else if (action == PaymentMethodsAdapter.MARK_DEFAULT){
                payment.isProcess = true
                paymentMethosAdapeter?.notifyDataSetChanged()
                markMethodAsDefault(payment)
                // These alerts appear as soon as the request is sent and do not wait for its
                // result.
                if (payment.className == "prepaid") {
                    UtilsFunction.showDialogAlert(context, getString(R.string.menu_main_payment), getString(R.string.payment_method_alert_wallet))
                } else if (payment.className == "cash") {
                    UtilsFunction.showDialogAlert(context, getString(R.string.title_dialog_payment_cash), getString(R.string.message_dialog_payment_cash))
                }
            }
        }
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerPaymentMethods.layoutManager = linearLayoutManager
        recyclerPaymentMethods.adapter = paymentMethosAdapeter
    }

    private fun deleteMethod(payment: Payment) {
        context?.let {
            UtilsFunction.showDialogAlert(context,
                    getString(R.string.paymets_fragment_delete_title),
                    getString(R.string.paymets_fragment_delete_content) + payment.name,
                    true,
                    requireContext().getString(R.string.dialog_button_cancel),
                    getString(R.string.paymets_fragment_delete_button),
                    {
                        // Cancel path: no request is sent, so the row marked busy in initRecycler
                        // is set back to normal.
                        payment.isProcess = false
                        paymentMethosAdapeter?.notifyDataSetChanged()
                    },
                    {
                        // Runs only when the delete button is pressed.
                        modelView.deleteMethodPaymentDefault(payment).observe(viewLifecycleOwner, Observer {
                            updateMethodArray(it)
                        })

                    }
            )
        }
    }

    // Clearing is required here because getPayments only appends.
    fun updateFromRecharge() {
        arrayMethods.clear()
        getPayments()
    }

    // Shared result handler for delete, mark-default and add. On success the whole list is
    // replaced with the returned copy, and the old objects carrying isProcess go with it. On
    // failure the items are kept, but every isProcess flag is reset so that no row stays busy.
    private fun updateMethodArray(it: Resource<PaymentsAvailableForCustomer>?) {
        if (it != null && it.status == Resource.Status.SUCCESS && it.data != null){
            arrayMethods.clear()
            arrayMethods.addAll(it.data.payments)
            paymentMethosAdapeter?.notifyDataSetChanged()
        }else{
            context?.let { context ->
                var message =  if (it?.error != null && it.error.message != null)  it.error.message else "Error"
                context.longToast(message)
            }
            arrayMethods.forEach { method -> method.isProcess = false }
            paymentMethosAdapeter?.notifyDataSetChanged()
        }
    }

    private fun markMethodAsDefault(payment: Payment) {
        modelView.setMethodPaymentDefault(payment).observe(viewLifecycleOwner, Observer {
            updateMethodArray(it)
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_payment_methods, menu)
        iconEdition = menu.findItem(R.id.action_edit_payments)
        iconDone = menu.findItem(R.id.action_done_payments)
        // Only the edit icon shows at first. onOptionsItemSelected swaps the two icons, so exactly
        // one of them is visible at a time.
        iconDone.isVisible = false
        ColorUtil.setColorMenuItem(iconEdition.icon, resources)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit_payments -> {
                iconEdition.isVisible = false
                iconDone.isVisible = true
                // Edit mode is held by the adapter, and the full redraw rebinds every row with the
                // new mode.
                paymentMethosAdapeter?.setEditedMode(true)
                paymentMethosAdapeter?.notifyDataSetChanged()
                true
            }
            R.id.action_done_payments -> {
                iconDone.isVisible = false
                iconEdition.isVisible = true
                paymentMethosAdapeter?.setEditedMode(false)
                paymentMethosAdapeter?.notifyDataSetChanged()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun addPayment(it: Payment) {
        // Methods of class suscriber, prepaid or cash are added directly through the model. Redsys
        // and any other class open the conditions screen instead.
        when (it.className) {
            "redsys" -> launchWebview(it)
            "suscriber",
            "prepaid",
            "cash" -> addPaymentToUser(it)
            else -> launchWebview(it)
        }
    }

    private fun launchRedsysActivity(selectedPayment: Payment) {
        val intent = Intent(context, CardDataActivity::class.java)
        intent.putExtra("payment", selectedPayment as Parcelable)
        startActivityForResult(intent, 1)
    }

    private fun launchWebview(selectedPayment: Payment) {
        // The list is emptied before launching. On return, either the returned payments or a fresh
        // getPayments load fill it, without duplicating the old entries.
        arrayMethods.clear();
        val intent = Intent(context, DisclaimerActivity::class.java)
        intent.putExtra("title", selectedPayment.name)
        intent.putExtra("url_conditions", selectedPayment.url)
        intent.putExtra("needs_token", true)
        startActivityForResult(intent, 1)
    }

    private fun showErrorAddingPayment() {
        UtilsFunction.showDialogAlert(context,"", "No se ha podido añadir el método de pago seleccionado")
    }

    private fun addPaymentToUser(selectedPayment: Payment) {
        modelView.addMethodPaymentDefault(selectedPayment).observe(
                viewLifecycleOwner, Observer {
            updateMethodArray(it)
        }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 1 is the one launchWebview uses. A RESULT_OK with a non-empty
            // PAYMENT_RESULT list replaces the methods directly. A RESULT_OK without that list
            // clears and reloads. Any other result code reloads through getPayments, which relies
            // on launchWebview having already emptied the list.
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val payments = data?.getParcelableArrayListExtra<Payment>("PAYMENT_RESULT")
                        if (payments.isNullOrEmpty()) {
                            updateFromRecharge()
                        } else {
                            arrayMethods.clear()
                            arrayMethods.addAll(payments)
                            paymentMethosAdapeter?.notifyDataSetChanged()
                        }
                    }
                    else -> getPayments()
                }
            }
        }
    }

    private fun setupFont() {}
}
