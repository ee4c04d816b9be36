/*
 * Lists the cancellation reasons from the app configuration. Choosing one first tells the host
 * through ListenerCancelationReason, then asks the activity-scoped MainModelView to cancel with
 * that reason, and then closes the dialog. The continue button only closes it.
 */
package com.fenroLix.view.serviceWaitingTaxi

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenroLix.FenrolixApplication
import com.fenroLix.databinding.FragmentCancelationDialogBinding
import com.fenroLix.datamodel.Extra
import com.fenroLix.view.adapter.CancelationAdapter
import com.fenroLix.view.main.MainModelView

/**
 * Lists the configuration's cancellation reasons; picking one cancels the service in process with
 * it and tells the host. "Continue" keeps the service.
 */
class CancelationReasonDialogFragment : DialogFragment() {
    /**
     * Set only when the host implements ListenerCancelationReason and cleared on detach; without
     * it the notification is skipped.
     */
    private var mListener: ListenerCancelationReason? = null
    private lateinit var modelView: MainModelView

    interface ListenerCancelationReason {
        fun onCancelationClicked(cancelation: Extra?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        modelView = ViewModelProvider(requireActivity()).get(MainModelView::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCancelationDialogBinding.inflate(inflater, container, false)
        binding.recyclerReasons.layoutManager = LinearLayoutManager(context)
        binding.recyclerReasons.adapter =
            CancelationAdapter(FenrolixApplication.configurationApp?.cancellationReasons ?: arrayListOf()) { reason ->
                mListener?.onCancelationClicked(reason)
                // Observed by the activity, so the result still lands after this dialog closes.
                modelView.cancelService(reason).observe(requireActivity()) {}
                // The dialog closes at once, without waiting for the cancel result.
                dismiss()
            }
        binding.buttonContinueWithService.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ListenerCancelationReason) mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }
}
