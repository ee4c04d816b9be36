/*
 * Shows a bottom sheet listing help items taken from the hosting activity's WalletViewModel.
 * onCreateView gets the activity-scoped ViewModel and inflates the layout. onViewCreated
 * subscribes to movementHelpArray and then builds the RecyclerView adapter over arrayM. Each
 * non-empty list that arrives is appended to arrayM, and the adapter is told to redraw. Whenever
 * the dialog is shown, it is opened fully expanded.
 */
package com.fenroLix.view.wallet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.R
import com.fenroLix.datamodel.MetaType
import com.fenroLix.view.adapter.HelpItemAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HelpMovementFragment : BottomSheetDialogFragment() {
    private var adapterMovement : HelpItemAdapter? = null
    /**
     * Backing list handed to HelpItemAdapter; it grows with each non-empty emission and is never
     * cleared in this class.
     */
    private val arrayM = arrayListOf<MetaType>()
    private lateinit var modelView : WalletViewModel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expansion is applied from the show listener, so it happens each time the dialog becomes
        // visible.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            setupFullHeight(bottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            // Scoped to the activity, so the fragment gets the same WalletViewModel instance as
            // its host and sees the data the host has loaded.
            modelView = ViewModelProviders.of(it).get(WalletViewModel::class.java)
        }
        return inflater.inflate(R.layout.fragment_helpitem_list_dialog, container, false)
    }

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material library's container for the sheet content; setting
        // STATE_EXPANDED opens it fully rather than at the collapsed peek height.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initHelpList(){
        adapterMovement = HelpItemAdapter(arrayM)
        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapterMovement
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before the adapter exists, but LiveData delivers only once
        // the lifecycle is started, which comes after onViewCreated, so initHelpList has run by
        // then. Null or empty lists are ignored and leave the current items in place.
        modelView.movementHelpArray.observe(this, Observer {
            if (it != null && it.isNotEmpty()){
                arrayM.addAll(it)
                adapterMovement?.notifyDataSetChanged()
            }
        })
        initHelpList()
    }

}
