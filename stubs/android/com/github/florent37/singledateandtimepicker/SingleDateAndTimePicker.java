// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker), a library no registry serves.
package com.github.florent37.singledateandtimepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Shows the selected date and time; a click picks a new one with the system date and time dialogs. */
public class SingleDateAndTimePicker extends TextView {
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private Date date = new Date();

    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        display();
        setOnClickListener(v -> pick());
    }

    public Date getDate() {
        return date;
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    private String display() {
        String displayed = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
        setText(displayed);
        return displayed;
    }

    private void pick() {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Picking goes through the system date dialog and then the time dialog, and listeners fire
        // only once both are set. The library is a view of scrolling wheels that reports each
        // change as the wheels move.
        new DatePickerDialog(getContext(), (dateView, year, month, day) -> new TimePickerDialog(getContext(), (timeView, hour, minute) -> {
            c.set(year, month, day, hour, minute, 0);
            date = c.getTime();
            String displayed = display();
            for (OnDateChangedListener listener : listeners) {
                listener.onDateChanged(displayed, date);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), android.text.format.DateFormat.is24HourFormat(getContext())).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
