/*
 * Lets the user pick extra options and languages, set the passenger count and, for company
 * clients, a traveler's name and phone. onCreate seeds working copies of this state from the
 * activity-scoped MainModelView. onViewCreated then builds the list, whose adapter callback edits
 * that state on each change, and wires the buttons. Confirm writes the state back to
 * serviceApplication; Cancel dismisses without writing it.
 */
package com.fenroLix.view.orderNow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.TYPE
import com.fenroLix.datamodel.Traveler
import com.fenroLix.utils.ViewUtils
import com.fenroLix.view.adapter.ExtraOptionAdapter
import com.fenroLix.view.main.MainModelView
import java.util.ArrayList
import java.util.HashMap

class ExtraOptionsListDialogFragment : DialogFragment() {

    private lateinit var modelView: MainModelView
    private lateinit var adapter: ExtraOptionAdapter
    /**
     * Maps the key of each selected TYPE.OPTION extra to true; this dialog only ever stores true,
     * and unchecking removes the key.
     */
    private lateinit var options: HashMap<String, Boolean>
    private lateinit var languageOption: HashMap<String, Boolean>
    private lateinit var traveler: Traveler
    /**
     * First set in the init block, then replaced in onCreate by the count stored in
     * serviceApplication.
     */
    private var numPassengers: Int
    private lateinit var array: ArrayList<Extra>

    private fun initConfirmButton() {
        // Copies both maps and the passenger count into serviceApplication, and the traveler only
        // when the client is a company, then closes the dialog. A null client or isCompany false
        // leaves the stored traveler untouched.
        requireView().findViewById<Button>(R.id.buttonConfirmationExtras).setOnClickListener { view ->
            modelView.serviceApplication.apply {
                this.options = this@ExtraOptionsListDialogFragment.options
                this.languages = this@ExtraOptionsListDialogFragment.languageOption
                this.passenger = this@ExtraOptionsListDialogFragment.numPassengers
                if(FenrolixApplication.client?.isCompany==true){
                    this.traveler = this@ExtraOptionsListDialogFragment.traveler
                }
            }
            dismiss()
        }

        requireView().findViewById<Button>(R.id.buttonCancelExtras).setOnClickListener{
            dismiss()
        }
    }

    private fun initViewExtras() {
        // With no extras to show, the list is hidden and no adapter is created, so the callback
        // below never runs.
        if (array.size > 0) {
            requireView().findViewById<RecyclerView>(R.id.recyclerExtraOptions).visibility =
                View.VISIBLE
            adapter = ExtraOptionAdapter(
                this.array,
                this.numPassengers,
                modelView.selectedAgrupation?.maxNumPassengers,
                this.traveler,
                options,
                languageOption
            ) { item,check,editText,isPassenger,num->
                val valueExtra = options[item.key]
                // The callback reports one of three changes: a new passenger count in num, an
                // edited traveler field in editText, or a checkbox toggle in check.
                if(isPassenger){
                    numPassengers = num
                } else{
                    // Any field other than travellerName is treated as the phone field, and the
                    // keyboard is hidden after each edit.
                    if(editText!=null){
                        if(editText.id == com.libercab.ontime.customer.R.id.travellerName){
                            traveler.name = editText.text.toString()
                        }else{
                            traveler.phone = editText.text.toString()
                        }
                        (activity)?.let { ViewUtils.hideSoftKeyboard(it) }
                    } else{
                        // Checking adds a key only when options does not already hold it; for
                        // example, checking a LANGUAGE item with key k stores languageOption[k] =
                        // true. Because only options is consulted, a language key is not blocked
                        // by an earlier language selection. Unchecking removes the key from both
                        // maps, whatever the item's type.
                        if(check && valueExtra==null){
                                if(item.typeOfExtra == TYPE.OPTION){
                                    options[item.key] = true
                                }else if(item.typeOfExtra == TYPE.LANGUAGE){
                                    languageOption[item.key] = true
                                }
                        } else if (!check) {
                            options.remove(item.key)
                            languageOption.remove(item.key)
                        }
                    }
                }
                // Hands the updated state back to the adapter so rows that are bound again show
                // it.
                adapter.numPassengersT = numPassengers
                adapter.optionSelectedT = options
                adapter.optionLanguageT = languageOption
                adapter.travelerT = traveler
            }
            requireView().findViewById<RecyclerView>(R.id.recyclerExtraOptions).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.recyclerExtraOptions).adapter = adapter
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerExtraOptions).visibility =
                View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so this reads the selections made on other
        // screens of the same activity. A missing map or traveler falls back to an empty one.
        activity?.let { target ->
            modelView = ViewModelProvider(target).get(MainModelView::class.java)
            options = modelView.serviceApplication.options ?: HashMap<String, Boolean>()
            languageOption = modelView.serviceApplication.languages ?: HashMap<String, Boolean>()
            traveler = modelView.serviceApplication.traveler ?: Traveler("", "")
            numPassengers = modelView.serviceApplication.passenger
            array = modelView.getExtrasToShow()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Title removal must be requested before the dialog sets its content view, which happens
        // after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.fragment_extraoption_list_dialog, container)
    }

    /**
     * When configurationApp is null the comparison is false, so the count starts at 0.
     */
    init {
        // One passenger by default only when the configuration does not validate the count
        numPassengers = if (FenrolixApplication.configurationApp?.validatePassengersCount == false) 1 else 0
    }
    override fun onStart() {
        super.onStart()
        // The dialog's window is available here, so its transparent background and full-screen
        // size are applied now.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    /**
     * Both setup steps call requireView(), so they can run only once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewExtras()
        initConfirmButton()
    }

}
