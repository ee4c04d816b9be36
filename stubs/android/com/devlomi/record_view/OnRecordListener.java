// Stand-in for OnRecordListener of record-view (com.devlomi.record_view), a library no registry serves.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    /** recordTime in milliseconds. */
    void onFinish(long recordTime);

    void onLessThanSecond();
}
