// Stand-in for RecordView of record-view (com.devlomi.record_view), a library no registry serves.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Times a press of its RecordButton and reports it: under a second is too short. */
public class RecordView extends FrameLayout {
    private OnRecordListener listener;
    private long start = -1;

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    void onActionDown() {
        start = SystemClock.elapsedRealtime();
        if (listener != null) listener.onStart();
    }

    void onActionUp() {
        if (start < 0) return;
        long time = SystemClock.elapsedRealtime() - start;
        start = -1;
        if (listener == null) return;
        if (time < 1000) listener.onLessThanSecond();
        else listener.onFinish(time);
    }

    void onActionCancel() {
        if (start < 0) return;
        start = -1;
        if (listener != null) listener.onCancel();
    }
}
