/*
 * Shows a bottom sheet listing the child groups of `selectedRelatedGroup`, which must be set
 * before the view is created. Data comes from the activity-scoped `MainModelView`. The adapter
 * shares `relatedGroupsList`, so results are copied into that same list. Tapping a row does one of
 * three things: it drills down and reloads with that row as the new parent, it expands that row
 * alone, or it ends the flow. Ending the flow means storing the choice and notifying `mListener`
 * if the group can pay, or offering the payment methods screen if it cannot.
 */
package com.fenroLix.view.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenroLix.R
import com.fenroLix.databinding.FragmentAgrupationDialogBinding
import com.fenroLix.datamodel.Agrupation
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction.Companion.hide
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.utils.UtilsFunction.Companion.show
import com.fenroLix.utils.UtilsFunction.Companion.showDialogAlert
import com.fenroLix.view.adapter.AgrupationAdapter
import com.fenroLix.view.paymentMethods.PaymentMethodsActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChildAgrupationListDialogFragment: BottomSheetDialogFragment() {

    private lateinit var binding: FragmentAgrupationDialogBinding
    var mListener: OnChildAgrupationSelectedListener? = null

    private var viewAdapter: AgrupationAdapter? = null

    var selectedRelatedGroup: Agrupation? = null
    private val relatedGroupsList: ArrayList<Agrupation> = arrayListOf()

    /**
     * Set in `onCreate` through the activity's `ViewModelProvider`, so the fragment shares state
     * with its host; reading it before `onCreate` throws.
     */
    lateinit var modelView: MainModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            activity?.run {
                modelView = ViewModelProvider(this).get(MainModelView::class.java)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentAgrupationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        initRecyclerAgrupations()
        // The adapter is built first because the load callback calls `notifyDataSetChanged` on
        // `viewAdapter`.
        getAgrupations()
    }

    private fun init() {
        binding.textChildGroups.show()
        // If no group was set, the header is shown with no text.
        binding.textChildGroups.text = selectedRelatedGroup?.name
    }

    private fun getAgrupations() {
        // With no selected group or a null id, nothing is requested and the views keep their
        // current state.
        selectedRelatedGroup?.id?.let { codeGroup ->
            binding.progressAgrupations.show()
            binding.listAgrupation.hide()
            binding.listAgrupationsEmpty.hide()
            // Each call adds another observer tied to the view lifecycle, and the observer is
            // removed when the view is destroyed.
            modelView.getNestedRelatedAgrupation(codeGroup).observe(viewLifecycleOwner, Observer {
                binding.progressAgrupations.hide()
                // Inside `run`, `this` is the data list while `it` is still the `Resource`.
                it?.data.run {
                    if (it?.status == Resource.Status.SUCCESS && this != null){
                        if (this.size > 0){
                            // The list is cleared and refilled in place because the adapter holds
                            // this same list object.
                            relatedGroupsList.clear()
                            relatedGroupsList.addAll(this)

                            binding.listAgrupation.show()
                            binding.listAgrupationsEmpty.hide()
                            viewAdapter?.notifyDataSetChanged()
                        }
                        else{
                            binding.listAgrupation.hide()
                            binding.listAgrupationsEmpty.show()

                            binding.listAgrupationsEmpty.text = getString(R.string.agrupation_error_no_service)
                        }
                    }
                    else{
                        // A 422 error leaves the previous list visible and only shows a toast.
                        if (it?.error != null && it.error.code == 422){
                            binding.listAgrupation.show()
                            binding.listAgrupationsEmpty.hide()

                            context?.longToast(it.error.message ?: "Error")
                        }else {
                            binding.listAgrupation.hide()
                            binding.listAgrupationsEmpty.show()

                            // For any other failure, the server message replaces the list, or a
                            // connection-failure text if there is none.
                            binding.listAgrupationsEmpty.text = it.error?.message ?: getString(R.string.failed_conexion)
                        }
                    }
                }
            })
        }
    }

    private fun initRecyclerAgrupations() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The callback's flags are checked in order, so `isSelected` wins over `isNested`.
        viewAdapter = AgrupationAdapter(relatedGroupsList) { agrupation, isNested, i, isSelected ->
            if(isSelected){
                // Drilling down makes this row the new parent, which relabels the header and
                // reloads the list.
                selectedRelatedGroup = agrupation
                init()
                getAgrupations()
            }
            else if (isNested){
                // Only row `i` stays expanded; for example, `i = 2` with 4 rows collapses rows 0,
                // 1 and 3.
                for (ind in relatedGroupsList.indices){
                    relatedGroupsList[ind].isExpand = ind == i
                }
                viewAdapter?.notifyDataSetChanged()
            }else {
                // return data to MainActivity
                if (agrupation.canPaycustomerPayment) {
                    // The static flag is cleared and the choice stored before the listener runs,
                    // and only then is the sheet dismissed.
                    AgrupationListDialogFragment.back = false
                    modelView.setAgrupationSelected(agrupation)
                    mListener?.onChildAgrupationClicked()
                    dismiss()
                }
                else{
                    // The group name appears twice in the message, once between the two strings
                    // and once at the end.
                    val message = getString(R.string.destination_selection_alert_no_valid_payment) + agrupation.name + getString(R.string.destination_selection_add_valid_method_payment) + " ${agrupation.name}"

                    // The alert's action opens the payment methods screen with the service
                    // application and the decoded origin data, if any.
                    showDialogAlert(context, "", message, true) {

                        val intent = Intent(activity, PaymentMethodsActivity::class.java)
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


    interface OnChildAgrupationSelectedListener {
        fun onChildAgrupationClicked()
    }
}
