/*
 * Shows the finish-service and pay controls for the service held in the activity-scoped
 * MainModelView, and drives the payment flow when the pay button is tapped. A tap hides the button
 * and shows progress, then paymentMethod either launches PaymentUtil directly or fetches the
 * available payments and opens DialogPayments. Once a payment flow starts, isPayConfirmation is
 * set so the next onResume or updateUI keeps the progress state instead of showing the pay button
 * again. The host activity must implement OnViewHasChanged and OnServiceIsFinished, and it
 * receives layout changes and the finish-button tap through them.
 */
package com.fenroLix.view.serviceFinished

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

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

import kotlinx.android.synthetic.main.fragment_service_finished.*

class ServiceFinishedFragment : Fragment() {
    private var mListener: OnViewHasChanged? = null
    // A single listener instance forwards every global layout pass to the host's viewHasChange,
    // and it is kept in a field so the same instance can be passed to
    // removeOnGlobalLayoutListener.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { mListener?.viewHasChange() }
    private var mLIsFinished: OnServiceIsFinished? = null
    // Set once a payment flow has been launched; consumed in onResume
    var isPayConfirmation = false
    
    private lateinit var modelView: MainModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is scoped to the activity, so it is the same instance other fragments of that
        // activity see; if activity is null here, modelView stays uninitialised and later use
        // throws.
        activity?.let { modelView = ViewModelProviders.of(it).get(MainModelView::class.java) }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_service_finished, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        setupFont()

        // updateUI runs only when the current service has a status; with no service the view keeps
        // its layout defaults.
        val steStatus = modelView.serviceInProcess?.value?.data?.rawStatus
        steStatus?.let {
            updateUI(steStatus, modelView.serviceInProcess?.value?.data?.canBePaid == true)
        }

        frameLayoutServiceFinished.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    private fun initButtons() {
        buttonFinishService.setOnClickListener { _ -> mLIsFinished?.onFinishServiceButton()}
        // The button is disabled and hidden before paymentMethod runs, so repeated taps cannot
        // start a second flow; each branch of paymentMethod re-enables or restores it.
        buttonPay.setOnClickListener { _ ->
            buttonPay.isEnabled = false
            textPaymentService.visibility=View.GONE
            progressBarPayment.visibility = View.VISIBLE
            buttonPay.visibility = View.GONE

            paymentMethod(modelView.serviceInProcess?.value?.data)
        }
    }

    private fun paymentMethod(service: Service?) {

        // Only non-cash methods go straight to PaymentUtil; cash or a missing method goes through
        // the payments dialog, and a null service restores the pay button.
        if ((service?.paymentMethod != null) && (service.paymentMethod.className != "cash")) {

            // activity!! requires the fragment to be attached at the time of the tap.
            val payment = PaymentUtil(this@ServiceFinishedFragment.activity!!)
            // A missing tip is passed as 0f.
            payment.launchPayment(service.paymentMethod, service.numericAmounts?.numericTip ?: 0f)
            isPayConfirmation = true

            // The button is re-enabled but stays hidden; visibility is decided later by onResume
            // or updateUI.
            buttonPay.isEnabled = true
        }
        else {
            service?.let {
                // Without the payments endpoint available, the flow is abandoned and the pay
                // button comes back as it was before the tap.
                if (UtilsFunction.isAvailableEndpoint("/payments/available", Method.GET)){
                    showPayments(it)
                } else {
                    restorePayButton()
                }
            } ?: restorePayButton()
        }

    }

    private fun restorePayButton() {
        buttonPay.isEnabled = true
        buttonPay.visibility = View.VISIBLE
        textPaymentService.visibility = View.VISIBLE
        progressBarPayment.visibility = View.GONE
    }

    private fun showPayments(it: Service) {
        // The observer is bound to the fragment's lifecycle, and each emission builds a new
        // dialog.
        modelView.getPaymentAvailable().observe(this, Observer { payments ->

            val dialogPayment = DialogPayments(activity!!, it.numericAmounts, modelView.serviceInProcess?.value?.data?.currency) { paid ->
                buttonPay.isEnabled = true
                if (paid) {
                    isPayConfirmation = true
                }
            }

            // The dialog opens only for SUCCESS with non-null data; otherwise an alert shows the
            // error's message, or the default string when there is none.
            if ((payments?.status == Resource.Status.SUCCESS) && (payments.data != null)) {
                dialogPayment.showPaymentsDialog(payments.data, it.rawStatus)
            } else {
                var message = getString(R.string.service_finished_error_getting_payments)

                if ((payments?.error?.message) != null) {
                    message = payments.error!!.message!!
                }

                UtilsFunction.showDialogAlert(
                        context,
                        "",
                        message
                )

                buttonPay.isEnabled = true
            }
        })
    }


    // For example, status 8 with an unpaid service and canbePay true shows the pay button; status
    // 8 with paid true hides it; isPayConfirmation true overrides both and shows the progress bar.
    fun updateUI(status: Int, canbePay: Boolean) {

        Log.d("++updateUI", isPayConfirmation.toString())

        if (isPayConfirmation) {
            buttonPay.visibility = View.GONE
            textPaymentService.visibility = View.GONE
            progressBarPayment.visibility = View.VISIBLE
        } else {
            val service = modelView.serviceInProcess?.value?.data
            val isPayment = ((status == 8) && (modelView.serviceInProcess != null) && (service != null) && (!service.paid))
            if (isPayment && (canbePay)) {
                buttonPay.visibility=View.VISIBLE
                textPaymentService.text = getString(R.string.service_finished_pay)
                textPaymentService.visibility = View.VISIBLE
                progressBarPayment.visibility = View.GONE
            } else
                buttonPay.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        mListener?.viewHasChange()

        Log.d("++ONRESUME", isPayConfirmation.toString())

        if (isPayConfirmation) {
            textPaymentService.visibility = View.GONE
            progressBarPayment.visibility = View.VISIBLE
            buttonPay.visibility = View.GONE
        }

        // The flag is cleared on every resume, so a confirmation affects only the first resume
        // after it is set.
        isPayConfirmation = false
    }


    // Attaching to a context that lacks either interface throws a RuntimeException immediately.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnViewHasChanged) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnSearchingTaxiListener")
        }
        if (context is OnServiceIsFinished) {
            mLIsFinished = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnServiceIsFinished")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun setupFont() {
    }

    // The host implements this to react to the finish-service button.
    interface OnServiceIsFinished {
        fun onFinishServiceButton()
    }

}
