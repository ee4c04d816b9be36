/*
 * Bottom panel while the service waits for a taxi: it shows a title for the current status and a
 * slide-to-cancel control. Completing the slide either opens CancelationReasonDialogFragment,
 * which then does the cancel itself, or cancels at once through the activity-scoped MainModelView.
 * The host hears about cancellations and about the view being ready through the interfaces it
 * implements, which onAttach picks up.
 */
package com.fenroLix.view.serviceWaitingTaxi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fenroLix.FenrolixApplication
import com.fenroLix.databinding.FragmentSearchingTaxiBinding
import com.fenroLix.datamodel.Extra
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.main.MainModelView
import com.fenroLix.view.main.OnViewHasChanged
import com.fenroLix.view.serviceWaitingTaxi.CancelationReasonDialogFragment.ListenerCancelationReason
import com.ncorti.slidetoact.SlideToActView

/**
 * The bottom panel while a taxi is searched for (statuses 1, 2) and while the service is being
 * cancelled (15). Sliding cancels: with a reason when the service's agrupation asks for one and
 * reasons are configured, else straight away with "other_causes".
 */
class SearchingTaxiFragment : Fragment(), SlideToActView.OnSlideCompleteListener {
    private var mListener: OnViewHasChanged? = null
    private var mCancelListener: ListenerCancelationReason? = null
    private lateinit var modelView: MainModelView
    private lateinit var binding: FragmentSearchingTaxiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(requireActivity()).get(MainModelView::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchingTaxiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancelService.onSlideCompleteListener = this
        // Draws the current status at once when a service is loaded; otherwise the title is left
        // as inflated.
        modelView.serviceInProcess?.value?.data?.rawStatus?.let { updateUI(it) }
        // Tells the host that the panel's view now exists.
        mListener?.viewHasChange()
    }

    fun updateUI(status: Int) {
        binding.titleServiceState.text = UtilsFunction.getTitleStatusService(status, context)
        // Status 15 hides the slider; any other status shows it.
        binding.buttonCancelService.visibility = if (status == 15) View.GONE else View.VISIBLE
    }

    override fun onSlideComplete(view: SlideToActView) {
        // Reset first, so the slider can be used again whether the dialog opens or the cancel goes
        // straight out.
        binding.buttonCancelService.resetSlider()
        val agrupation = modelView.serviceInProcess?.value?.data?.agrupation
        val reasons = FenrolixApplication.configurationApp?.cancellationReasons
        // The dialog opens only when the agrupation requires a reason and there are reasons to
        // pick. A missing service, agrupation or configuration leads to the direct cancel.
        if (agrupation?.cancellationReasonRequired == true && !reasons.isNullOrEmpty()) {
            CancelationReasonDialogFragment().show(parentFragmentManager, "dialogCancelation")
        } else {
            val reason = Extra("other_causes")
            // On the direct path the host is told before the request, with the same reason that is
            // sent.
            mCancelListener?.onCancelationClicked(reason)
            // Observed with the view's lifecycle; the result itself is not used here.
            modelView.cancelService(reason).observe(viewLifecycleOwner) {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ListenerCancelationReason) mCancelListener = context
        if (context is OnViewHasChanged) mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
        mCancelListener = null
    }
}
