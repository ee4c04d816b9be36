// Stand-in for RecordButton of record-view (com.devlomi.record_view), a library no registry serves.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RecordButton extends ImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
