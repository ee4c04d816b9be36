/*
 * Opens the platform time picker on the current time and passes the choice to the target fragment,
 * if that fragment implements ListenerSchedule. The picker uses 24-hour form when the device is
 * set to it.
 */
package com.fenroLix.view.orderNow.schedule

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** Picks a time of day and hands it to the target fragment. */
class MyTimePickerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // hour is 0 to 23 whichever display format is used.
        return TimePickerDialog(requireContext(), { _, hour, minute ->
            (targetFragment as? ListenerSchedule)?.setTime(hour, minute)
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()))
    }
}
