// Stand-in for BubbleShowCase's builder (com.elconfidencial.bubbleshowcase), a library no registry serves.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.view.View;

public class BubbleShowCaseBuilder {
    final Activity activity;
    String title;
    int backgroundColor;
    int textColor;
    int titleTextSize;
    BubbleShowCaseListener listener;
    View targetView;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** BOTTOM, the only position: the bubble sits above the target. */
    public BubbleShowCaseBuilder arrowPosition(BubbleShowCase.ArrowPosition position) {
        // The argument is ignored here, while the library places the bubble and its arrow by it.
        return this;
    }

    public BubbleShowCaseBuilder textColor(int color) {
        textColor = color;
        return this;
    }

    public BubbleShowCaseBuilder titleTextSize(int sp) {
        titleTextSize = sp;
        return this;
    }

    public BubbleShowCaseBuilder listener(BubbleShowCaseListener listener) {
        this.listener = listener;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View view) {
        targetView = view;
        return this;
    }

    public BubbleShowCase show() {
        BubbleShowCase showCase = new BubbleShowCase(this);
        targetView.post(showCase::attach);
        return showCase;
    }
}
