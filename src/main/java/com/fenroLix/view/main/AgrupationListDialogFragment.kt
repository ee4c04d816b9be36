/*
 * Shows a bottom sheet that loads related agrupations from the activity-scoped MainModelView and
 * lists them, with a locator dialog that reloads the list. onCreate gets the view model, and
 * onViewCreated wires the locator button, builds the recycler and starts a load with no locator.
 * Each load result switches between progress, list and empty-message views. Tapping a row either
 * opens a child dialog, expands that row, selects it, or offers to open PaymentMethodsActivity,
 * and picks made in the child dialog are passed on to mListener.
 */
package com.fenroLix.view.main

import android.content.Context
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.databinding.FragmentAgrupationDialogBinding
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.inflateLayout
import com.fenroLix.view.adapter.AgrupationAdapter
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AgrupationListDialogFragment : BottomSheetDialogFragment(),
    ChildAgrupationListDialogFragment.OnChildAgrupationSelectedListener {

    /**
     * The host sets this listener, and onDetach clears it so no callback fires after the fragment
     * is detached.
     */
    var mListener: OnAgrupationSelectedListener? = null

    private var viewAdapter: AgrupationAdapter? = null
    /**
     * The adapter holds this same list, so loads change its contents in place and then call
     * notifyDataSetChanged instead of replacing it.
     */
    private val relatedAgrupationsList = ArrayList<Agrupation>()

    /**
     * This is set only when an activity is present in onCreate, and getAgrupations reads it, so an
     * unset value would throw on the first load.
     */
    lateinit var modelView: MainModelView

    private lateinit var binding: FragmentAgrupationDialogBinding
    private var dialog: MaterialDialog? = null

    /**
     * The child dialog calls this after a pick; it forwards the event to the host and closes this
     * sheet without touching back.
     */
    override fun onChildAgrupationClicked() {
        mListener?.onAgrupationClicked()
        this.dismiss()
    }

    companion object {

        /**
         * This flag lives in the companion, so every instance shares it; onDetach calls onBack
         * only while it is true.
         */
        var back: Boolean = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            modelView = ViewModelProvider(it).get(MainModelView::class.java)
        }
    }

    override  fun onCreateView(inflater: LayoutInflater,
                               container: ViewGroup?,
                               savedInstanceState: Bundle?): View? {
        binding = FragmentAgrupationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        initRecyclerAgrupations()
        // A null locator asks for the default list.
        getAgrupations(null)
    }

    override fun onAttach(context: Context) {

        super.onAttach(context)
    }

    override fun onDetach() {
        // onBack must run here, before mListener is cleared below.
        if(back){
            mListener?.onBack()
        }
        super.onDetach()
        mListener = null
    }

    interface OnAgrupationSelectedListener {
        fun onAgrupationClicked()
        fun onBack()
    }

    private fun init() {
        binding.btnLocatorAlsa.setOnClickListener {
            showDialogLocator()
        }
    }

    private fun showDialogLocator() {
        val layoutRes : View? = context?.inflateLayout(R.layout.dialog_locator_alsa)
        dialog = UtilsFunction.showDialogAlert(context, layoutRes)
        // The nullable cast gives null rather than throwing if the view is not found, and the
        // later safe calls then do nothing.
        val editLocator = layoutRes?.findViewById(R.id.edt_locator) as EditText?

        layoutRes?.findViewById<Button?>(com.libercab.ontime.customer.R.id.btn_cancel)?.setOnClickListener {
            dialog?.dismiss()
        }
        layoutRes?.findViewById<Button?>(com.libercab.ontime.customer.R.id.btn_accept)?.setOnClickListener {
            // Only a fully empty field is rejected; text made only of spaces passes through to the
            // load.
            if(editLocator?.text?.isEmpty() == true){
                editLocator?.error = getString(R.string.no_empty)
                return@setOnClickListener
            }
            dialog?.dismiss()
            getAgrupations(editLocator?.text?.toString())
        }
    }

    /**
     * Each call hides all content while loading and registers a new observer on the returned
     * LiveData, tied to the view lifecycle.
     */
    private fun getAgrupations(locator: String?) {
        binding.progressAgrupations.show()
        binding.btnLocatorAlsa.hide()
        binding.listAgrupation.hide()
        binding.listAgrupationsEmpty.hide()

        modelView.getRelatedAgrupations(locator, true).observe(
            viewLifecycleOwner,
            { resource ->
                binding.progressAgrupations.hide()
                if (resource?.status == Resource.Status.SUCCESS && resource.data != null) {
                    // A successful result that has data replaces the list, while a successful
                    // empty result shows the no-service message instead.
                    if (resource.data.size > 0) {
                        relatedAgrupationsList.clear()
                        relatedAgrupationsList.addAll(resource.data)
                        binding.btnLocatorAlsa.show()
                        binding.listAgrupation.show()
                        binding.listAgrupationsEmpty.hide()
                        viewAdapter?.notifyDataSetChanged()
                    } else {
                        binding.btnLocatorAlsa.hide()
                        binding.listAgrupation.hide()
                        binding.listAgrupationsEmpty.show()
                        binding.listAgrupationsEmpty.text = getString(R.string.agrupation_error_no_service)
                    }
                } else if(resource?.error != null && resource.error.code == 422) {
                    // On error code 422 the list from earlier results stays visible and the error
                    // is only shown as a toast.
                    binding.btnLocatorAlsa.show()
                    binding.listAgrupation.show()
                    binding.listAgrupationsEmpty.hide()
                    context?.let {
                        it.longToast(resource.error.message ?: "Error")
                    }
                } else {
                    binding.btnLocatorAlsa.hide()
                    binding.listAgrupation.hide()
                    binding.listAgrupationsEmpty.show()
                    // The server's message is used when there is one; otherwise the generic
                    // connection-failure text is shown.
                    binding.listAgrupationsEmpty.text = resource?.error?.message ?: getString(R.string.failed_conexion)
                }
            }
        )
    }


    private fun initRecyclerAgrupations() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL

        // The flags are checked in order: destination first, then clickSubItem, then a plain
        // selection.
        viewAdapter = AgrupationAdapter(relatedAgrupationsList) { agrupation: Agrupation, clickSubItem: Boolean, i: Int, destination: Boolean ->
            if(destination){
                openChildGroupsSelected(agrupation)
            }else if(clickSubItem){
                // Only row i stays expanded; for example, with four rows and i = 2, only item 2
                // gets isExpand true.
                for ((index, item) in relatedAgrupationsList.withIndex()) {
                    item.isExpand = (index == i)
                }
                viewAdapter?.notifyDataSetChanged()
            }else{
                // For a payable agrupation, back is cleared so that dismissing does not also fire
                // onBack, and the choice is stored in the view model.
                if(agrupation.canPaycustomerPayment){
                    back = false
                    modelView.setAgrupationSelected(agrupation)
                    mListener?.onAgrupationClicked()
                    this.dismiss()
                }else {
                    // The alert text is two string resources around the name, with the name added
                    // again after a space.
                    var message = getString(R.string.destination_selection_alert_no_valid_payment)+ agrupation.name+getString(R.string.destination_selection_add_valid_method_payment)+" "+agrupation.name

                    UtilsFunction.showDialogAlert(context, "", message, true){
                        // The payment screen gets the view model's service application and decoded
                        // origin; the origin is null if that LiveData has no data yet.
                        val intent = Intent (activity, PaymentMethodsActivity::class.java)
                        Log.d("++service apli", "-"+modelView.serviceApplication)
                        intent.putExtra("service_application", modelView.serviceApplication)
                        intent.putExtra("extra_origin", modelView.addresOriginDecode.value?.data)
                        startActivity(intent)
                    }
                }
            }
        }
        binding.listAgrupation.layoutManager = layoutManager
        binding.listAgrupation.adapter = viewAdapter
    }

    private fun openChildGroupsSelected(agrupation: Agrupation) {
        val ft = childFragmentManager.beginTransaction()

        val dialogFragment = ChildAgrupationListDialogFragment()
        dialogFragment.mListener = this
        dialogFragment.selectedRelatedGroup = agrupation
        // Showing it through childFragmentManager nests the dialog under this fragment, with the
        // class name as its tag.
        dialogFragment.show(ft, ChildAgrupationListDialogFragment::class.java.getName())

    }
}
