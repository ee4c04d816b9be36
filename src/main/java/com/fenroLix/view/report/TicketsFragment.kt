/*
 * Shows a paged list of tickets filtered by the status chosen in a spinner, loading pages through
 * the activity-scoped ReportViewModel. A spinner selection, or the return from ReportActivity with
 * request code 100, resets the state and requests offset "0". Scrolling near the end requests the
 * next page, using the current list size as the offset. Each reset increments requestGeneration,
 * and each request captures that value, so responses from before the latest reset are dropped. An
 * empty page stops paging, and isLoadingData blocks overlapping scroll loads. An empty-state view
 * replaces the list when no tickets are loaded, and taps are forwarded to the host.
 */
package com.fenroLix.view.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.datamodel.Tickets
import com.fenroLix.utils.getEmptyMessageStateTicket
import com.fenroLix.utils.getStatusTicket
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.view.adapter.TicketsAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton

class TicketsFragment : Fragment(R.layout.fragment_tickets) {
    /**
     * Stays null when the host activity does not implement TicketsListener, and ticket taps are
     * then ignored.
     */
    private var listener: TicketsListener? = null
    private var adapterTickets: TicketsAdapter? = null
    private lateinit var modelView: ReportViewModel
    /**
     * Set only by the spinner callback. Because getTickets() is called only from the spinner and
     * from onActivityResult, the spinner's initial selection starts the first load.
     */
    private var status: String = ""
    /**
     * The same list instance is given to the adapter in initRecycler, so items added here appear
     * after notifyDataSetChanged.
     */
    internal val listTickets: ArrayList<Tickets> = ArrayList()
    internal var moreData: Boolean = true
    internal var isLoadingData: Boolean = false
    /**
     * Incremented on every reset and compared in each observer to discard responses that belong to
     * an earlier filter or reload.
     */
    private var requestGeneration: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TicketsListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // modelView is assigned only when the fragment has an activity; any later use assumes this
        // ran.
        activity?.let {
            modelView = ViewModelProvider(it).get(ReportViewModel::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        initSpinner()
        requireView().findViewById<FloatingActionButton>(R.id.btn_add_ticket).setOnClickListener {
            openReportActivity()
        }
    }
    private fun openReportActivity() {
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("mode", "new_ticket")
        // Request code 100 is the value onActivityResult checks to reload the list.
        startActivityForResult(intent, 100)
    }
    /**
     * Resets the paging state and bumps the generation before clearing, so that any request still
     * in flight is ignored when it returns.
     */
    private fun getTickets() {
        moreData = true
        isLoadingData = false
        requestGeneration++
        listTickets.clear()
        adapterTickets?.clear()
        getTickets("0")
    }




    private fun initSpinner() {
        requireView().findViewById<Spinner>(R.id.spinner_ticket).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    p3: Long
                ) {
                    // Maps the spinner position to a status filter and restarts the list from the
                    // first page.
                    status= getStatusTicket(position)
                    getTickets()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }

            }
    }

    private fun initRecycler() {
        adapterTickets = TicketsAdapter(listTickets) {
            listener?.onClickTicket(it)
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerTickets).apply {
            this.layoutManager = layoutManager
            adapter = adapterTickets
            recycledViewPool.clear()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerTickets).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Example: with 10 items, totalItemCount is 9. When the item at index 8 is the
                // last visible one, lastVisibleItem is 9, and 9 <= 9 starts a load one row before
                // the end. The check runs only when the scroll state changes.
                val totalItemCount = layoutManager.itemCount - 1
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 1
                if (!isLoadingData && moreData) {
                    if (totalItemCount <= lastVisibleItem) {
                        // Set before the request so that further scroll events do not start a
                        // second load of the same page.
                        isLoadingData = true
                        // The offset is the number of tickets already loaded, for example "20"
                        // after two pages of 10.
                        getTickets(listTickets.size.toString())
                    }
                }

            }
        })
    }

    internal fun getTickets(offset: String) {
        // Sets the adapter's loading flag and redraws the list before the request is made.
        adapterTickets?.isLoading = true
        adapterTickets?.notifyDataSetChanged()
        // Captured when the request is made; the observer compares it with the current value when
        // the response arrives.
        val generation = requestGeneration
        modelView.getTickets(
            offset, status
        ).observe(viewLifecycleOwner) {
            // A response from before the latest reset is discarded here, so it is never added to
            // the list for the new filter.
            if (generation != requestGeneration) return@observe
            if (it.status == Resource.Status.SUCCESS && it.data != null) {
                adapterTickets?.isLoading = false
                isLoadingData = false
                // An empty page sets moreData to false and stops scroll paging until the next
                // reset; a non-empty page is appended.
                if (it.data!!.isEmpty())
                    moreData = false
                else
                    listTickets.addAll(it.data!!)
                adapterTickets?.notifyDataSetChanged()
                // Mostrar o mensaje de "Empty" baseado na cantidade de tickets n  lista
                if (listTickets.size == 0) {
                    // The empty-state text depends on the current status filter.
                    requireView().findViewById<View>(R.id.empty_tickets).show()
                    requireView().findViewById<View>(R.id.recyclerTickets).hide()
                    requireView().findViewById<TextView>(R.id.text_empty_tickets).text = context?.getEmptyMessageStateTicket(status)
                } else {
                    // Ocultar o mensaje de "Empty" quando h   tickets
                    requireView().findViewById<View>(R.id.empty_tickets).hide()

                    requireView().findViewById<View>(R.id.recyclerTickets).show()
                }
            } else {
                // On failure the loading flags are cleared but moreData is left unchanged, so a
                // later scroll can retry the same offset.
                isLoadingData = false
                adapterTickets?.isLoading = false
                adapterTickets?.notifyDataSetChanged()
                context?.let { ctx ->
                    ctx.longToast(it?.error?.message ?: "Error")
                }
            }
        }
    }
    /**
     * Only the request code is checked, so the list reloads whatever result ReportActivity
     * returns, including a cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Verifique se o requestCode é igual ao abrir a tela de tickets
        if (requestCode == 100) {
            // Realize a solicitação para a lista de tickets novamente
            getTickets()
        }
    }


}
