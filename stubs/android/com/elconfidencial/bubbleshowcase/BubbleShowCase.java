// Stand-in for BubbleShowCase (com.elconfidencial.bubbleshowcase), a library no registry serves.
package com.elconfidencial.bubbleshowcase;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dimmed overlay over the window with a click area on the target and a titled bubble above it. */
public class BubbleShowCase {
    private final BubbleShowCaseBuilder builder;
    private FrameLayout overlay;

    /**
     * Only BOTTOM exists here, while the library's enum also has TOP, LEFT and RIGHT.
     */
    public enum ArrowPosition { BOTTOM }

    BubbleShowCase(BubbleShowCaseBuilder builder) {
        this.builder = builder;
    }

    void attach() {
        Context context = builder.activity;
        BubbleShowCaseListener listener = builder.listener;
        View target = builder.targetView;
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);

        overlay = new FrameLayout(context);
        // The dim covers the whole window with no cut-out around the target, and no arrow is
        // drawn; the library highlights the target and draws an arrow to it.
        overlay.setBackgroundColor(0x99000000);
        overlay.setOnClickListener(v -> listener.onBackgroundDimClick(this));

        View targetArea = new View(context);
        targetArea.setOnClickListener(v -> listener.onTargetClick(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
        params.leftMargin = at[0];
        params.topMargin = at[1];
        overlay.addView(targetArea, params);

        LinearLayout bubble = new LinearLayout(context);
        bubble.setBackgroundColor(builder.backgroundColor);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setOnClickListener(v -> listener.onBubbleClick(this));
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.textColor);
        title.setTextSize(builder.titleTextSize);
        bubble.addView(title);
        TextView close = new TextView(context);
        close.setText("\u2715");
        close.setTextColor(builder.textColor);
        close.setPadding(padding, 0, 0, 0);
        close.setOnClickListener(v -> listener.onCloseActionImageClick(this));
        bubble.addView(close);
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = decor.getHeight() - at[1];
        overlay.addView(bubble, params);

        decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void dismiss() {
        ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
