/*
 * Shows a mixed list of Extra items in one RecyclerView and picks one of four row layouts from
 * each item's typeOfExtra: a header text, a switch for options and languages, name and phone
 * fields for a traveler, and a passenger counter. Each interaction is reported through the single
 * listener lambda. The holders read the adapter's mutable fields (selection maps, traveler,
 * passenger count) on every bind, so a rebind shows whatever those fields hold at that moment. The
 * counter holder writes numPassengersT itself, and later callbacks from any row pass that updated
 * count.
 */
package com.fenroLix.view.adapter

import android.text.TextUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenroLix.FenrolixApplication
import com.fenroLix.R
import com.fenroLix.datamodel.Extra
import com.fenroLix.datamodel.TYPE
import com.fenroLix.datamodel.Traveler

/**
 * The listener receives the Extra, the switch state, the edited TextView or null, true only when
 * the passenger count changed, and the current passenger count.
 */
class ExtraOptionAdapter (private val extras:ArrayList<Extra>, numPassengers:Int, var maxPassengers: Int?, traveler:Traveler, optionSelected: HashMap<String, Boolean>, optionLanguage: HashMap<String, Boolean>, val listener: (Extra, Boolean, TextView?, Boolean, Int) -> Unit ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These fields refer to the maps and traveler passed in, so changes made by the caller are
     * seen on the next bind.
     */
    var optionSelectedT: HashMap<String, Boolean> = optionSelected
    var optionLanguageT: HashMap<String, Boolean> = optionLanguage
    var travelerT: Traveler = traveler
    var numPassengersT: Int = numPassengers

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflaterExt = LayoutInflater.from(parent.context)
        // The codes match getItemViewType, and code 0 or any unknown code gets the switch row.
        return when (viewType) {
            1 -> HeaderViewHolder(inflaterExt, parent)
            2 -> TravelerViewHolder(inflaterExt, parent)
            3 -> PassengersViewHolder(inflaterExt, parent)
            else -> ExtraViewHolder(inflaterExt, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each cast holds only because onCreateViewHolder built the holder for this same view type
        // code.
        when (holder.itemViewType) {
            0 -> (holder as ExtraViewHolder).bindExtraHolder(extras[position])
            1 -> (holder as HeaderViewHolder).bindHeaderHolder(extras[position])
            2 -> (holder as TravelerViewHolder).bindTravelerHolder(extras[position])
            3 -> (holder as PassengersViewHolder).bindPassengerHolder(extras[position])
        }
    }

    override fun getItemCount(): Int {
        return extras.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, PASSENGERS gives 3, while OPTION, LANGUAGE and any other type give 0.
        return when{
            extras[position].typeOfExtra == TYPE.PASSENGERS -> 3
            extras[position].typeOfExtra == TYPE.TRAVELER-> 2
            extras[position].typeOfExtra == TYPE.HEADER -> 1
            else -> 0
        }
    }

    inner class ExtraViewHolder (inflater:LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_extraoption_language, viewGroup, false)){
        internal val text:SwitchCompat = itemView.findViewById(R.id.textExtraOption)
        fun bindExtraHolder(extra:Extra){
            text.text = extra.description
            // This listener is set before isChecked below, so when a recycled switch's old state
            // differs from toCheck, that change is also reported through listener.
            text.setOnCheckedChangeListener { _: CompoundButton?, b: Boolean ->
                listener(extra, b, null, false, numPassengersT)
            }

            // A key missing from the map, or a type other than OPTION or LANGUAGE, leaves the
            // switch unchecked.
            val toCheck = if (extra.typeOfExtra==TYPE.OPTION && optionSelectedT.get(extra.key) != null){
                optionSelectedT.get(extra.key)!!
            }
            else if (extra.typeOfExtra==TYPE.LANGUAGE && optionLanguageT.get(extra.key) != null){
                optionLanguageT.get(extra.key)!!
            }
            else false

            text.isChecked  = toCheck
        }
    }

    inner  class PassengersViewHolder (inflater:LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_extra_passengers, viewGroup, false)){
        internal val textNumber: TextView = itemView.findViewById(R.id.textNumberOfPassengers)
        internal val btnMore:ImageButton = itemView.findViewById(R.id.buttonIncreaseNumberPassenger)
        internal val btnDown:ImageButton = itemView.findViewById(R.id.buttonDownPasseger)

        fun bindPassengerHolder(extra:Extra){
            textNumber.text = numPassengersT.toString()
            btnMore.setOnClickListener {
                // The cap is maxPassengers, then the configured maximum, then 7, so with neither
                // set the count stops at 7.
                if (numPassengersT < (maxPassengers?: FenrolixApplication.configurationApp?.maxNumPassengers ?: 7))
                    numPassengersT++
                textNumber.text = numPassengersT.toString()
                // This runs even when the count is already at its cap, so the listener can receive
                // an unchanged count.
                listener(extra, false, null, true, numPassengersT)
            }

            btnDown.setOnClickListener {
                // The lower bound is 1 only when a configuration exists and it disables the passenger count validation
                if (numPassengersT > if (FenrolixApplication.configurationApp?.validatePassengersCount == false) 1 else 0)
                    numPassengersT--
                textNumber.text = numPassengersT.toString()
                listener(extra, false, null, true, numPassengersT)
            }
        }
    }

    inner  class TravelerViewHolder (inflater:LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_traveller_company, viewGroup, false)){
        /**
         * The views are EditTexts but typed as TextView, which is the type the listener takes.
         */
        internal val name: TextView = itemView.findViewById<EditText>(R.id.travellerName)
        internal val phone: TextView = itemView.findViewById<EditText>(R.id.travellerPhone)
        private var nameWatcher: TextWatcher? = null
        private var phoneWatcher: TextWatcher? = null

        fun bindTravelerHolder(extra:Extra){
            // The old watcher is removed before setText, so filling in the saved name does not
            // call the listener with the previous row's extra.
            nameWatcher?.let { name.removeTextChangedListener(it) }
            if (!TextUtils.isEmpty(travelerT.name)){
                name.setText(travelerT.name)
            }
            name.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener(extra, false, name, false, numPassengersT)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }.also { nameWatcher = it })

            // Only IME_ACTION_DONE is reported and consumed, and other actions return false so
            // they keep their default handling.
            name.setOnEditorActionListener { editText, i, _ ->
                var handle = false
                if(i == EditorInfo.IME_ACTION_DONE){
                    listener(extra,false, editText, false, numPassengersT)
                    handle = true
                }
                handle
            }

            // Same order as for the name field, so restoring the phone fires no callback.
            phoneWatcher?.let { phone.removeTextChangedListener(it) }
            if (!TextUtils.isEmpty(travelerT.phone)){
                phone.setText(travelerT.phone)
            }

            phone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener(extra, false, phone, false, numPassengersT)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            }.also { phoneWatcher = it })

            phone.setOnEditorActionListener { editText, i, _ ->
                var handle = false
                if(i == EditorInfo.IME_ACTION_DONE){
                    listener(extra,false, editText, false, numPassengersT)
                    handle = true
                }
                handle
            }

        }
    }

    /**
     * Header rows only show text and have no listener.
     */
    inner class HeaderViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_header_options_extra, viewGroup, false)) {
        internal val text:TextView = itemView.findViewById(R.id.textHeader)
        fun bindHeaderHolder(extra:Extra){
            text.text = extra.description
        }

    }
}
