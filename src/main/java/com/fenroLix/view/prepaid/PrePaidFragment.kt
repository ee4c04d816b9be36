/*
 * Shows the pay step for a finished service, reading that service from the MainModelView shared
 * with the host activity. Tapping pay hides the button and shows progress. A stored non-cash
 * method is charged directly through PaymentUtil. Otherwise the available payments are fetched and
 * offered in DialogPayments, and if neither path applies the button comes back. isPayConfirmation
 * keeps updateUI in the progress state once a payment has been started, and the host, which must
 * implement OnViewHasChanged, is told on layout passes and on resume.
 */
package com.fenroLix.view.prepaid

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.Method
import com.fenroLix.utils.PaymentUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.dialogs.DialogPayments
import com.fenroLix.view.main.MainModelView
import com.fenroLix.view.main.OnViewHasChanged

class PrePaidFragment : Fragment() {

    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so this fragment shares the
     * service state with the activity; it stays unassigned if no activity is attached then.
     */
    private lateinit var modelView: MainModelView
    /**
     * Public; set once a payment is launched or the dialog reports success, after which updateUI
     * shows progress instead of the pay button.
     */
    var isPayConfirmation: Boolean = false
    private var mListener: OnViewHasChanged? = null
    /**
     * Kept in a field so the same listener instance can be passed to removeOnGlobalLayoutListener;
     * every global layout pass notifies the host.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { mListener?.viewHasChange() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            modelView = ViewModelProviders.of(it).get(MainModelView::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_prepaid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        // If the service is already loaded, render it immediately; a null canBePaid counts as
        // false.
        modelView.serviceInProcess?.value?.data?.rawStatus?.let {
            updateUI(it, modelView.serviceInProcess?.value?.data?.canBePaid == true)
        }
        requireView().findViewById<ConstraintLayout>(R.id.frameLayoutServiceFinished).viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    private fun initButtons() {
        requireView().findViewById<Button>(R.id.buttonPay).setOnClickListener {
            // The button is disabled and hidden at once, so a second tap cannot start another
            // payment while this one is running.
            requireView().findViewById<Button>(R.id.buttonPay).isEnabled = false
            requireView().findViewById<TextView>(R.id.textPaymentService).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progressBarPayment).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonPay).visibility = View.GONE

            val service = modelView.serviceInProcess?.value?.data
            paymentMethod(service)
        }
    }

    private fun paymentMethod(service: Service?){
        // With no stored method, or a "cash" one, the flow falls through to the payments dialog.
        if (service?.paymentMethod != null && service.paymentMethod.className != "cash")
        {
            val utils = PaymentUtil(requireActivity())
            // The tip amount is passed, or 0.0f when the service has no numeric amounts or tip.
            utils.launchPayment(service.paymentMethod, service.numericAmounts?.numericTip ?:0.0f)
            isPayConfirmation = true
            // Only the enabled flag is restored here; the button stays hidden until updateUI or
            // restorePayButton shows it.
            requireView().findViewById<Button>(R.id.buttonPay).isEnabled = true

        }
        else if (service !=null &&
            UtilsFunction.isAvailableEndpoint("/payments/available", Method.GET)){
            showPayments(service)
        }
        else {
            restorePayButton()
        }
    }

    /**
     * Reverses every change made by the pay click, so the user can retry.
     */
    private fun restorePayButton() {
        requireView().findViewById<Button>(R.id.buttonPay).isEnabled = true
        requireView().findViewById<Button>(R.id.buttonPay).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textPaymentService).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBarPayment).visibility = View.GONE
    }

    private fun showPayments(service: Service) {
        // Observed with the fragment as owner; each call registers a new observer on the LiveData
        // returned by getPaymentAvailable.
        modelView.getPaymentAvailable().observe(this, Observer { paymentsAvailableResource ->
            val payments = DialogPayments(requireActivity(), service.numericAmounts, modelView.serviceInProcess?.value?.data?.currency) {
                requireView().findViewById<Button>(R.id.buttonPay).isEnabled = true
                // The dialog callback re-enables the button, and a true result marks the payment
                // as being confirmed.
                if (it) isPayConfirmation = true
            }
            // Only a SUCCESS emission with non-null data opens the dialog; any other emission
            // shows an alert and restores the button.
            if (paymentsAvailableResource != null && paymentsAvailableResource.status == Resource.Status.SUCCESS
                && paymentsAvailableResource.data != null) {
                payments.showPaymentsDialog(paymentsAvailableResource.data, service.rawStatus)

            } else {
                // Prefers the error message from the resource and falls back to the generic
                // localized string.
                val errorString =
                    if (paymentsAvailableResource != null && paymentsAvailableResource.error != null &&
                        paymentsAvailableResource.error.message != null
                    )
                        paymentsAvailableResource.error.message
                    else getString(R.string.service_finished_error_getting_payments)
                UtilsFunction.showDialogAlert(context, "", errorString)
                restorePayButton()
            }
        })
    }

    /**
     * Three outcomes: payment already started shows progress; service unpaid and payable shows the
     * pay button with its text; anything else hides the button.
     */
    fun updateUI(status: Int, canbePay: Boolean) {

        if (isPayConfirmation) {
            requireView().findViewById<TextView>(R.id.textPaymentService).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progressBarPayment).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.buttonPay).visibility = View.GONE
        } else {
            // Strict comparison with false, so a null paid flag also hides the button.
            if (modelView.serviceInProcess?.value?.data?.paid == false
                && canbePay
            ) {
                requireView().findViewById<Button>(R.id.buttonPay).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.textPaymentService).text = getString(R.string.service_finished_pay)
                requireView().findViewById<TextView>(R.id.textPaymentService).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.progressBarPayment).visibility = View.GONE
            } else {
                requireView().findViewById<Button>(R.id.buttonPay).visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Notifies the host on every resume, as the layout listener does on layout passes.
        mListener?.viewHasChange()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement OnViewHasChanged makes attaching fail with a
        // RuntimeException.
        if (context is OnViewHasChanged) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnSearchingTaxiListener")
        }
    }

     override fun onDetach() {
        super.onDetach()
        // Cleared so that later layout or resume callbacks reach no host.
        mListener = null
    }
}
