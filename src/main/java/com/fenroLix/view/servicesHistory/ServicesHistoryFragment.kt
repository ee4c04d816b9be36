/*
 * Shows a paginated history of services in a RecyclerView, backed by a ServiceHistoryModelView
 * shared at activity scope. Pages are requested by offset, which is the current list size, and
 * appended to arrayService; scrolling to the last row requests the next page, with isLoadingData
 * and moreData gating each request. Tapping a row either opens details through the host activity's
 * listener or starts a payment, either through PaymentUtil or through a dialog of available
 * payments. Choosing a payment sets isPayProcess, so onResume calls update(true), and the
 * isUpdateInfo observer then fetches the updated service and swaps it into the list.
 */
package com.fenroLix.view.servicesHistory

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.PaymentsAvailable
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Service
import com.fenroLix.utils.Method
import com.fenroLix.utils.PaymentUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.adapter.ServiceHistoryAdapter
import com.fenroLix.view.dialogs.DialogPayments

class ServicesHistoryFragment: Fragment() {

    /**
     * Assigned in onCreate only when an activity is present; every later lifecycle method uses it
     * and assumes it was set.
     */
    private lateinit var modelView: ServiceHistoryModelView
    private var listener: OnClickServiceHistory? = null
    private val arrayService = ArrayList<Service>()
    private var adapter: ServiceHistoryAdapter? = null
    /**
     * True while a page request is running, which stops the scroll listener from sending a second
     * request for the same offset.
     */
    private var isLoadingData = false
    /**
     * Cleared when a page comes back empty, which ends further scroll-triggered loading.
     */
    private var moreData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so any component using the same activity gets this instance
            // and its flags.
            modelView = ViewModelProviders.of(it).get(ServiceHistoryModelView::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_services_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        setupFont()
        // The first page always starts at offset "0".
        getServiceHistory("0")
        modelView.isShowDetailService().observe(this, Observer {
            if (it?.status == Resource.Status.SUCCESS) {
                val id = it.data as Service?
                Log.d("+isShowDetailService", "++isShowDetailService")
                // The currency string is formatted only when the service has a non-empty id and a
                // currency.
                if (!TextUtils.isEmpty(id?.id)) {
                    if ((it.data as Service?)?.currency != null) {
                        UtilsFunction.getStringFormattedCurrency((it.data as Service).currency, (it.data as Service).numericAmounts?.numericTotal)
                    }
                }
            }
        })

        modelView.isUpdateInfo().observe(viewLifecycleOwner, Observer {
            if (it==true) {
                modelView.updateService().observe(viewLifecycleOwner, Observer { res ->
                    if (res?.status == Resource.Status.SUCCESS && res.data != null) {
                        // Replace the first matching service with the updated one
                        arrayService.forEach {item ->
                            if(item.id == (res.data as Service).id) {
                                // The service is replaced at its old index, so the list keeps its
                                // order.
                                val idx = arrayService.indexOf(item)
                                arrayService.remove(item)
                                arrayService.add(idx, res.data as Service)
                                adapter?.notifyDataSetChanged()
                                // Resetting both flags stops onResume from starting another update
                                // until a new payment is selected.
                                modelView.update(false)
                                modelView.isPayProcess = false
                                // Leaves the observer after the first match, so forEach does not
                                // keep iterating a list it has just changed.
                                return@Observer
                            }
                        }
                    }
                })
            }
        })
    }

    private fun getServiceHistory(offset: String) {
        modelView.getServiceList(offset).observe(viewLifecycleOwner, Observer {
            if (it?.status == Resource.Status.SUCCESS&& it.data != null) {
                // An empty page marks the end of the data and hides the adapter's loading row.
                if((it.data as ArrayList<Service>).size == 0 ) {
                    moreData = false
                    adapter?.isLoading = false
                    adapter?.notifyDataSetChanged()
                }else {
                    arrayService.addAll(it.data as ArrayList<Service>)
                    adapter?.notifyDataSetChanged()
                    isLoadingData = false
                    moreData = true
                }
                // Visibility depends on the total collected so far, so only a first page that is
                // empty shows the emptyServices view.
                if (arrayService.size == 0) {
                    requireView().findViewById<View>(R.id.emptyServices).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerService).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.emptyServices).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerService).visibility = View.VISIBLE
                }
            }else {
                // On failure, isLoadingData is reset and moreData is left as it was, so a later
                // scroll can retry the same offset.
                isLoadingData = false
                adapter?.isLoading = false
                adapter?.notifyDataSetChanged()
                Toast.makeText(context, it?.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initRecycler() {
        context!!.let { ctx ->
            adapter = ServiceHistoryAdapter(ctx,arrayService, { service, isPayment ->
                if( isPayment) {
                    paymentMethod(service)
                }else {
                    // Details open only when the detail endpoint is reported as available.
                    if(UtilsFunction.isAvailableEndpoint("/service/{id}/detail", Method.GET)) {
                        this.listener?.onClickService(service)
                    }
                }
            })
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.recyclerService).layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.recyclerService).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerService).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val totalItemCount = recyclerView.layoutManager?.itemCount
                    if (!isLoadingData && moreData) {
                        // With 20 rows loaded and the last visible position at 19, itemCount is
                        // 20, which equals the total, so the next page is requested with offset
                        // "20".
                        val itemCount = linearLayoutManager.findLastVisibleItemPosition() + 1
                        if (totalItemCount == itemCount) {
                            // Paginacion
                            isLoadingData = true
                            val offset = arrayService.size.toString()
                            adapter?.isLoading = true
                            getServiceHistory(offset)
                        }
                    }
                }
            })
        }
    }

    private fun paymentMethod(service: Service) {
        // Non-cash methods are launched directly, and the tip defaults to 0.0 when no amounts are
        // given.
        if(service.paymentMethod != null && service.paymentMethod.className != "cash" ) {
            activity!!.let {
                val paymentUtil = PaymentUtil(it)
                paymentUtil.launchPayment(service.paymentMethod, service.numericAmounts?.numericTip?:0.0f)
            }
        }else {
            // With no payment method or with cash, the user picks a method from the available
            // payments, provided that endpoint is listed.
            if(UtilsFunction.isAvailableEndpoint("/payments/available", Method.GET)) {
                showPayments(service)
            }
        }
    }

    private fun showPayments(service: Service) {
        val serviceId = service.id
        // Returns without doing anything when the fragment is detached or the service has no id.
        if(this.context == null || serviceId == null) return

        // Selecting an option records the service in the shared model and marks a payment as in
        // progress, which onResume checks.
        val dialogPayments = DialogPayments(activity!!, service.numericAmounts, service.currency, { isSelect ->
            if (isSelect) {
                modelView.setSelectedService(service)
                modelView.isPayProcess = true
            }
        })
        modelView.getPaymentAvailable(serviceId).observe(viewLifecycleOwner, Observer {
            // The default text is used when the response carries no error message.
            var errorMsj = getString(R.string.service_finished_error_getting_payments)
            if(it?.status == Resource.Status.SUCCESS && it.data != null) {
                dialogPayments.showPaymentsDialog(it.data as PaymentsAvailable, service.rawStatus)
            }else {
                errorMsj = if(it?.error?.message != null) it.error?.message!! else errorMsj
                UtilsFunction.showDialogAlert(this.context, "", errorMsj)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On returning from a payment, this triggers the update flow observed in onViewCreated.
        if (modelView.isPayProcess) {
            modelView.update(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the interface, otherwise attaching the fragment throws.
        if (context is OnClickServiceHistory) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnClickServiceHistory")
        }
    }

    private fun setupFont() {

    }

    /**
     * Implemented by the host activity, which receives the service a user taps when details are
     * available.
     */
    interface OnClickServiceHistory {
        fun onClickService(service: Service)
    }
}
