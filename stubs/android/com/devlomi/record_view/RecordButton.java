// Stand-in for RecordButton of record-view (com.devlomi.record_view), a library no registry serves.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** While listening for record, a press records on its RecordView; otherwise a tap is a click. */
public class RecordButton extends ImageView {
    private RecordView recordView;
    private boolean listenForRecord = true;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setListenForRecord(boolean listenForRecord) {
        this.listenForRecord = listenForRecord;
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        setOnClickListener(listener::onClick);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!listenForRecord || recordView == null) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) recordView.onActionDown();
        else if (action == MotionEvent.ACTION_UP) recordView.onActionUp();
        else if (action == MotionEvent.ACTION_CANCEL) recordView.onActionCancel();
        return true;
    }
}
