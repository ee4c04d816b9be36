/*
 * Shows a full-screen dialog for replying to the message selected in the activity-scoped
 * MessagesModelView. The subject starts as "Re: " plus the selected subject. Reply checks that
 * subject and body are not empty, then sends a ReplyMessage, showing a progress dialog until the
 * returned LiveData emits. On success it shows a toast, tells the host activity's MessagesListener
 * and closes. The view model is fetched in onCreate, so it is set before initView reads it.
 */
package com.fenroLix.view.messages

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.fenroLix.R
import com.fenroLix.datamodel.Messages
import com.fenroLix.datamodel.ReplyMessage
import com.fenroLix.datamodel.Resource
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.utils.UtilsFunction.Companion.longToast

class MessagesReplyFragment : DialogFragment() {
    /**
     * Set only when the host activity implements MessagesListener; otherwise it stays null and the
     * success branch skips the callback.
     */
    private var listener: MessagesListener? = null
    /**
     * Fetched through the activity's ViewModelProvider, so selectedMessage holds whatever the
     * activity's other screens selected.
     */
    private lateinit var modelView: MessagesModelView
    /**
     * Keeps the dialog from showProgress so dismissProgress closes that same instance; stays null
     * until the first send.
     */
    private var progress: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MessagesListener) {
            listener = context
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            modelView = ViewModelProvider(it).get(MessagesModelView::class.java)
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so it is made transparent and stretched here; the inflated
        // layout then supplies the visible background.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        setStyle(STYLE_NORMAL, R.style.Theme_MaterialComponents_Dialog_Alert)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog takes its content right after this returns; the feature must come first.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_reply_messages, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        // A null value gives null; for example, a selected subject "Invoice" prefills "Re:
        // Invoice".
        val message = modelView.selectedMessage.value as Messages?
        if (message != null) {
            val subject = message.subject
            requireView().findViewById<EditText>(R.id.edt_subject).setText("Re: $subject")
        }
        requireView().findViewById<Button>(R.id.btn_cancel).setOnClickListener { dismiss() }
        requireView().findViewById<Button>(R.id.btn_reply).setOnClickListener { validateData() }
    }

    private fun showProgress() {
        val message = getString(R.string.loading)
        progress = UtilsFunction.showProgressDialog(requireContext(), message)
    }

    private fun dismissProgress() {
        progress?.dismiss()
    }

    private fun validateData() {
        // The test is for an exact empty string, so text made only of spaces passes; the subject
        // is checked first, so only one field gets the error and focus at a time.
        if (requireView().findViewById<EditText>(R.id.edt_subject).text.toString() == "") {
            requireView().findViewById<EditText>(R.id.edt_subject).error = getString(R.string.no_empty)
            requireView().findViewById<EditText>(R.id.edt_subject).requestFocus()
        } else if (requireView().findViewById<EditText>(R.id.edt_body).text.toString() == "") {
            requireView().findViewById<EditText>(R.id.edt_body).error = getString(R.string.no_empty)
            requireView().findViewById<EditText>(R.id.edt_body).requestFocus()
        } else {
            replyMessage()
        }
    }

    private fun replyMessage() {
        // A reply is built, and the progress shown, only when the selected message has an id.
        val message = modelView.selectedMessage.value as Messages?
        val id = message?.id
        if (id != null) {
            showProgress()
            val replyMessage = ReplyMessage(
                id,
                requireView().findViewById<EditText>(R.id.edt_subject).text.toString(),
                requireView().findViewById<EditText>(R.id.edt_body).text.toString(),
            )
            // Tied to viewLifecycleOwner, so the observer is removed when the dialog's view is
            // destroyed.
            modelView.replyMessage(replyMessage).observe(viewLifecycleOwner)
            {
                // Runs on every emission, before the outcome is checked, so the progress closes on
                // success and failure alike.
                dismissProgress()
                // Success needs both SUCCESS status and non-null data; anything else falls to the
                // error toast and the dialog stays open.
                if (it.status == Resource.Status.SUCCESS && it.data != null) {
                    context?.longToast(R.string.message_sent)
                    listener?.onClickReplyMessage()
                    dismiss()
                } else {
                    // Uses the literal "Error" when the emission carries no error message.
                    context?.longToast(it.error?.message ?: "Error")
                }
            }
        }


    }
}
