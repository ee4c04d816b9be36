// Stand-in for OnRecordClickListener of record-view (com.devlomi.record_view), a library no registry serves.
package com.devlomi.record_view;

import android.view.View;

public interface OnRecordClickListener {
    void onClick(View v);
}
