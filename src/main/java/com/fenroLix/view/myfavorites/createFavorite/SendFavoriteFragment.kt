/*
 * Shows a full-screen dialog that collects an address, alias, body text and a default flag, and
 * submits them as a new favorite through FavoriteModelView, which is shared with the host
 * activity. The address field is prefilled from the view model's valueAddress and locked once that
 * fill leaves it non-empty. The accept button runs validateData, which calls sendFavorite only
 * when address and alias are filled. sendFavorite shows a progress dialog and observes what
 * addNewFavorite returns: success toasts, dismisses and asks the host to refresh, and failure
 * toasts the error. The view model must be set in onCreate before initView reads it in
 * onViewCreated.
 */
package com.fenroLix.view.myfavorites.createFavorite

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast
import com.fenroLix.view.myfavorites.FavoriteListener
import com.fenroLix.view.myfavorites.FavoriteModelView

class SendFavoriteFragment : DialogFragment() {

    /**
     * Stays null when the host activity does not implement FavoriteListener, so the refresh after
     * a successful save is simply skipped.
     */
    private var listener: FavoriteListener? = null
    /**
     * Holds the dialog opened by showProgress so the result observer can close it.
     */
    private var progress: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FavoriteListener) {
            listener = context
        }
    }

    /**
     * Scoped to the host activity, so a valueAddress set before this dialog opens is visible here.
     */
    private lateinit var modelView: FavoriteModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            modelView = ViewModelProvider(it).get(FavoriteModelView::class.java)
        }
    }

    override fun onStart() {
        super.onStart()

        // The window exists once the dialog is shown in onStart. The transparent background plus
        // MATCH_PARENT size makes the dialog cover the screen, with the layout's own background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setStyle(STYLE_NORMAL, R.style.Theme_MaterialComponents_Dialog_Alert)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Before the view exists: the dialog takes it as content right after this returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_send_favorite, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    //region UI Components

    private fun initView() {

        // Street and number are joined when street is non-empty, so street "Main" with number 12
        // gives "Main, 12". Otherwise the address name is used.
        modelView.valueAddress?.let { address ->
            
            if (address.street != null && address.street!!.isNotEmpty()) {
                requireView().findViewById<EditText>(R.id.edt_address).setText("${address.street}, ${address.number}")
            } else {
                requireView().findViewById<EditText>(R.id.edt_address).setText(address.name)
            }

            // A prefilled address cannot be edited
            if (requireView().findViewById<EditText>(R.id.edt_address).text.toString().isNotEmpty()) {
                // Disabling also decides the request: sendFavorite sends the address text only
                // while this field is enabled, so a prefilled address goes as null.
                requireView().findViewById<EditText>(R.id.edt_address).isEnabled = false
            }
        }



        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_accept).setOnClickListener {
            validateData()
        }
    }


    private fun showProgress() {
        progress = UtilsFunction.showProgressDialog(requireContext(), getString(R.string.loading))
    }

    private fun dismissProgress() {
        progress?.dismiss()
    }
    //endregion

    //region Network

    private fun validateData() {
        // Address is checked before alias, so only the first empty field gets the error and focus.
        // Body and the checkbox are not checked.
        if (requireView().findViewById<EditText>(R.id.edt_address).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.edt_address).error = getString(R.string.no_empty)
            requireView().findViewById<EditText>(R.id.edt_address).requestFocus()
        } else if (requireView().findViewById<EditText>(R.id.edt_alias).text.toString().isEmpty()) {
            requireView().findViewById<EditText>(R.id.edt_alias).error = getString(R.string.no_empty)
            requireView().findViewById<EditText>(R.id.edt_alias).requestFocus()
        } else {
            sendFavorite()
        }
    }

    private fun sendFavorite() {
        showProgress()

        modelView.addNewFavorite(requireView().findViewById<EditText>(R.id.edt_alias).text.toString(),
                requireView().findViewById<EditText>(R.id.edt_body).text.toString(), requireView().findViewById<CheckBox>(R.id.check_default).isChecked,
                requireView().findViewById<EditText>(R.id.edt_address).takeIf { it.isEnabled }?.text?.toString()).observe(viewLifecycleOwner, {
            // The progress dialog closes on every emitted result, success or not.
            dismissProgress()
            // Success needs both SUCCESS status and non-null data. Anything else, including
            // SUCCESS with null data, toasts the error message, or "Error" when there is none.
            if (it.status === Resource.Status.SUCCESS && it.data != null) {
                context?.let { context ->
                    context.longToast(R.string.favorite_created)
                }
                // The dialog closes before the listener is told to refresh the favorites.
                dismiss()
                listener?.onRefreshFavorite()
            } else {
                context?.let { context ->
                    context.longToast(it.error?.message ?: "Error")
                }
            }
        })
    }

    //endregion

}
