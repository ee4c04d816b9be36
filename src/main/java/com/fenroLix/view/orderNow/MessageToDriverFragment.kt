/*
 * Shows a full-screen dialog in which the user writes a message for the driver. The text field is
 * filled in from the view model's messageToDriver LiveData. The toolbar's done item passes the
 * typed text to modelView.setMessage and dismisses, while the back button dismisses without
 * saving. modelView is the activity-scoped MainModelView set in onCreate, which must run before
 * onViewCreated uses it.
 */
package com.fenroLix.view.orderNow

import android.os.Bundle
import com.fenroLix.utils.UtilsFunction.Companion.fontAlsaRegular
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenroLix.R
import com.fenroLix.utils.ColorUtil
import com.fenroLix.utils.UtilsFunction
import com.fenroLix.view.main.MainModelView

class MessageToDriverFragment : DialogFragment() {

    private lateinit var modelView: MainModelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            modelView = ViewModelProviders.of(it).get(MainModelView::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_message_to_driver, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFont()
        initToolbar()
        initMessageView()
    }

    private fun setupFont() {
        val title: TextView = requireView().findViewById<View>(R.id.titleMessageDriver) as TextView
        title.fontAlsaRegular(22f)
        val editText: EditText = requireView().findViewById<View>(R.id.textMessage) as EditText
        editText.fontAlsaRegular(20f)
    }

    private fun initMessageView() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Null or
        // empty messages are ignored, so the text already in the field stays.
        modelView.messageToDriver.observe(viewLifecycleOwner, Observer { message: String? ->
            if(message!=null && !TextUtils.isEmpty(message)) {
                requireView().findViewById<EditText>(R.id.textMessage).setText(message)
            }
        })
    }

    private fun initToolbar() {
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbarMessage)
        toolbar.inflateMenu(R.menu.menu_message)
        // The done item exists only after the menu is inflated, so its icon is tinted through
        // ColorUtil at this point.
        val menuItem = requireView().findViewById<Toolbar>(R.id.toolbarMessage).menu.findItem(R.id.action_message_done)
        ColorUtil.setColorMenuItem(menuItem.icon, resources)
        requireView().findViewById<Toolbar>(R.id.toolbarMessage).setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_message_done) {
                // The message is saved only through this item; any other item just falls through.
                modelView.setMessage(requireView().findViewById<EditText>(R.id.textMessage).text.toString())
                dismiss()
            }
            false
        }
        requireView().findViewById<ImageButton>(R.id.buttonBack).setOnClickListener{
            dismiss()
        }
    }

    override fun onResume() {
        // Setting width and height to MATCH_PARENT makes the dialog fill the screen. The
        // attributes are assigned back to the window so that it applies the change.
        val params = dialog?.window?.attributes
        params?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = params

        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_message, menu)
    }

}
