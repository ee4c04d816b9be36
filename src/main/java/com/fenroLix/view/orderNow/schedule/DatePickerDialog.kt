/*
 * Opens the platform date picker on today's date and passes the chosen date to the target
 * fragment, if that fragment implements ListenerSchedule.
 */
package com.fenroLix.view.orderNow.schedule

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** Picks a day from today on and hands it to the target fragment. */
class DatePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // The month passed on is zero-based, as the platform picker reports it.
        return android.app.DatePickerDialog(requireContext(), { _, year, month, day ->
            (targetFragment as? ListenerSchedule)?.setDate(year, month, day)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            // minDate is the current moment, so days before today cannot be picked.
            datePicker.minDate = now.timeInMillis
        }
    }
}
