/*
 * Shows the user's scheduled services in a vertical list loaded through an activity-scoped view
 * model, and lets the user cancel, pay, confirm or open each one. onViewCreated builds the adapter
 * over a shared list, then getServices observes the view model, refills that list and switches
 * between the empty view and the recycler. Row clicks arrive as numeric action codes and are
 * routed to dialogs or to the host activity. After the first non-empty load, a service due within
 * 30 minutes starts a repeating timer that reloads the list; onPause cancels it and onResume
 * starts it again.
 */
package com.fenroLix.view.scheduleservices

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.prefs
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.Method
import com.fenroLix.utils.PaymentUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.adapter.ScheduleServiceAdapter
import com.fenroLix.view.dialogs.DialogPayments

import kotlinx.android.synthetic.main.fragment_services_schedule.*

import java.util.concurrent.TimeUnit

class ScheduleServicesFragment : Fragment() {

    private var mListener: OnClickScheduled?= null
    private var progress: MaterialDialog ?= null

    private lateinit var modelView: ScheduleServicesModelView
    private var adapter: ScheduleServiceAdapter?= null
    /**
     * The adapter is given this list instance at creation, so getServices changes its contents in
     * place and then notifies the adapter instead of assigning a new list.
     */
    private val arrayService: ArrayList<Service> = arrayListOf()
    private var timer: CountDownTimer? = null
    /**
     * Cleared by checkStatusServices, so the status scan and any timer start happen only on the
     * first non-empty result.
     */
    private var isFirstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // With the activity as the owner, the view model instance outlives this fragment's
            // view and is shared with anything else in the same activity that requests this class.
            modelView = ViewModelProvider(it).get(ScheduleServicesModelView::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_services_schedule, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRecycler must run before getServices so the adapter exists when the first result
        // arrives; otherwise the adapter?. calls below would do nothing.
        initRecycler()
        setupFont()
        getServices()

        if(!UtilsFunction.isAvailableEndpoint("/services", Method.POST)) btn_add_scheduled.hide()

        btn_add_scheduled.setOnClickListener {
            mListener?.onClickNewScheduled()
        }
    }

    private var isLoadingData: Boolean = false

    private fun getServices() {
        // Every emission, including null, first closes the progress dialog opened by
        // deleteService, confirmService or the timer.
        modelView.getScheduleServices().observe(viewLifecycleOwner, { result ->
            dismissProgress()
            // A non-empty result replaces the list contents; an empty one only clears the loading
            // flag and leaves arrayService as it was, so the empty view appears only if the list
            // was already empty.
            result?.let { data ->
                if(data.size == 0) {
                    adapter?.isLoading = false
                    adapter?.notifyDataSetChanged()
                } else {
                    adapter?.isLoading = false
                    arrayService.clear()
                    arrayService.addAll(data)
                    adapter?.notifyDataSetChanged()
                    isLoadingData = false

                    // Runs after the list is refilled because checkStatusServices scans
                    // arrayService.
                    if (isFirstTime)
                        checkStatusServices()
                }
                if (arrayService.size == 0) {
                    emptyServices.visibility = View.VISIBLE
                    recyclerService.visibility = View.GONE
                } else {
                    emptyServices.visibility = View.GONE
                    recyclerService.visibility = View.VISIBLE
                }
            }
            // A null emission skips the block above, so visibility stays as it was.
            if (result == null) {
                adapter?.isLoading = false
                adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun initRecycler() {
        // Action codes sent by the adapter: 1 cancel, 2 pay, 3 open scheduled, 4 open in progress, 5 confirm
        val onClick: (service: Service, action: Int) -> Unit = { service, action ->
            when(action) {
                1 -> showAlertCancellation(service)
                2 -> paymentMethod(service)
                3 -> mListener?.onClickScheduled(service)
                4 -> mListener?.onClickOpenServiceInProgress(service)
                5 -> showDialogConfirm(service)
            }
        }

        // The adapter receives the shared list and the action callback above.
        adapter = ScheduleServiceAdapter(requireContext() , arrayService, onClick)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerService.layoutManager = layoutManager
        recyclerService.adapter = adapter
    }

    private fun showAlertCancellation(service: Service) {
        val hasPenalty = service.has_penalty
        val penaltyAmount = service.penalty?.amount
        val penaltyCurrency = service.penalty?.currency

        // The warning appears only when the amount parses to a positive number: "5.00" shows the
        // penalty text first and opens the delete dialog from its callback, while null, "", "0" or
        // "abc" go straight to the delete question.
        if (hasPenalty && !penaltyAmount.isNullOrEmpty() && penaltyAmount.toFloatOrNull() != null && penaltyAmount.toFloat() > 0) {
            UtilsFunction.showDialogAlert(
                    context,
                    "",
                    getString(R.string.taxi_comming_penalty_alert_part1) + " " + penaltyAmount + " " + penaltyCurrency + getString(R.string.taxi_comming_penalty_alert_part2),
                    true) { showDialogDelete(service) }
        } else {
            showDialogDelete(service)
        }
    }

    private fun showDialogDelete(service: Service) {
        UtilsFunction.showDialogAlert(context, "", getString(R.string.schedule_service_question_delete), true,
            getString(R.string.no), getString(R.string.yes), {}) {
            // The id is passed as-is; deleteService does nothing when it is null.
            deleteService(service.id)
        }
    }

    private fun showDialogConfirm(service: Service) {
        UtilsFunction.showDialogAlert(context, "", getString(R.string.schedule_service_question_confirm), true,
                getString(R.string.no), getString(R.string.yes), {}) {
            service.id?.let { confirmService(it) }
        }
    }

    private fun paymentMethod(service: Service) {
        when {
            // A stored non-cash method is charged directly, with the tip defaulting to 0f; a null
            // or "cash" method falls through to the payments dialog, which appears only if GET
            // /payments/available is available, and otherwise nothing happens.
            service.paymentMethod != null && service.paymentMethod.className != "cash" -> {
                PaymentUtil(requireActivity()).launchPayment(service.paymentMethod, service.numericAmounts?.numericTip?: 0f)
            }
            UtilsFunction.isAvailableEndpoint("/payments/available", Method.GET) -> {
                showPayments(service)
            }
        }
    }

    private fun showPayments(service: Service) {
        // Returns early without a service id or when the fragment is not attached.
        val idService = service.id ?: return
        if (context == null)
            return

        val paymentsDialog = DialogPayments(requireActivity(), service.numericAmounts, service.currency) {}

        modelView.getPaymentAvailable(idService).observe(viewLifecycleOwner, {
            if (it?.status == Resource.Status.SUCCESS && it.data != null) {
                // A successful result is cast to PaymentsAvailable and shown along with the
                // service's raw status.
                paymentsDialog.showPaymentsDialog(it.data as PaymentsAvailable, service.rawStatus)
            } else {
                // Any other result shows an alert with the server's error message, or this default
                // text when there is none.
                var errorMsg = getString(R.string.service_finished_error_getting_payments)
                if (it?.error?.message != null)
                    errorMsg = it.error.message

                UtilsFunction.showDialogAlert(context, "", errorMsg)
            }
        })
    }

    private fun deleteService(serviceId: String?) {
        serviceId?.let { id ->
            modelView.deleteService(id).observe(viewLifecycleOwner, {
                // On success, a progress dialog is shown and the list reloads; the reload's
                // observer closes the dialog. Other results are ignored.
                if (it?.status == Resource.Status.SUCCESS) {
                    showProgress()
                    getServices()
                }
            })
        }
    }

    fun confirmService(serviceId: String) {
        showProgress()
        val clientId = "${prefs.client.id}"
        // Any result closes the progress dialog; success reloads the list and anything else shows
        // the error message as a toast.
        modelView.confirmScheduledTraveler(serviceId, clientId).observe(viewLifecycleOwner, {
            dismissProgress()
            when (it.status) {
                Resource.Status.SUCCESS -> getServices()
                else -> context?.longToast(it.error?.message.toString())
            }
        })
    }

    /**
     * The host activity must implement this; onAttach throws when it does not, so every attached
     * instance has a listener.
     */
    interface OnClickScheduled {
        fun onClickNewScheduled()
        fun onClickScheduled(service: Service)
        fun onClickOpenServiceInProgress(service: Service)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnClickScheduled) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnClickServiceScheduled")
        }
    }

    private fun setupFont(){
    }

    private fun showProgress(){
        progress = UtilsFunction.showProgressDialog(context, getString(R.string.loading))
    }

    private fun dismissProgress() {
        progress?.dismiss()
    }

    private fun startTimer() {
        // The finish callback restarts the same timer, so the list reloads repeatedly until
        // onPause cancels it; onResume starts it again.
        timer = UtilsFunction.getCountDownTimer(30.toLong()) {
            showProgress()
            getServices()
            // Restarts after each reload, so reloads repeat until the timer is cancelled.
            timer?.start()
        }
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    /**
     * Cancel keeps the timer reference, so onResume can start the same timer again.
     */
    override fun onPause() {
        stopTimer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The timer stays null until checkStatusServices starts it, so this does nothing before
        // then.
        timer?.start()
    }

    private fun checkStatusServices() {
        // Cleared before the loop, so the scan runs only once even when no service qualifies.
        isFirstTime = false

        val currentTime = System.currentTimeMillis()
        for (service in arrayService) {
            // Status 13 marks a scheduled service; refresh periodically when one starts within 30 minutes
            if (service.rawStatus == 13) {
                // A status-13 service must have a schedule date and time; a missing value throws
                // here.
                val date = service.schedule!!.date!!
                val time = service.schedule.time!!
                val diff = UtilsFunction.getDate(date, time) - currentTime

                // toMinutes truncates, so 29 min 59 s gives 29. For a service at 10:20 checked at
                // 10:00, diff is 1,200,000 ms, which is 20 minutes, so the timer starts. A time
                // already past gives a negative diff, which also starts it.
                val differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                if (differenceInMinutes < 30) {
                    startTimer()
                    // One running timer covers the whole list, so the scan stops at the first
                    // match.
                    break
                }
            }
        }
    }
}
