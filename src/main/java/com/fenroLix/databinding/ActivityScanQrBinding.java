/*
 * Binds the QR-scan layout's four required children, including a QRCodeReaderView, to typed
 * fields. inflate builds the tree from R.layout.activity_scan_qr and passes its root to bind,
 * which fails with a NullPointerException naming the first absent id.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.fenroLix.R;

public final class ActivityScanQrBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final TextView msgCompleteQr;

    /**
     * Only the reader view's reference is kept; nothing in this class starts, stops or configures
     * it.
     */
    @NonNull
    public final QRCodeReaderView qrCodeView;

    @NonNull
    public final TextView textIdQrView;

    private ActivityScanQrBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linear,
            @NonNull TextView msgCompleteQr, @NonNull QRCodeReaderView qrCodeView,
            @NonNull TextView textIdQrView) {
        this.rootView = rootView;
        this.linear = linear;
        this.msgCompleteQr = msgCompleteQr;
        this.qrCodeView = qrCodeView;
        this.textIdQrView = textIdQrView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so the returned view is the layout's own root; the requested
        // attach is done by hand just below.
        View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks linear, msg_complete_qr, qr_code_view and text_id_qr_view in that order. It then
     * casts the root, which must be a ConstraintLayout or a ClassCastException follows.
     */
    @NonNull
    public static ActivityScanQrBinding bind(@NonNull View rootView) {
        // Left holding the id being looked up, so the throw after the block can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.msg_complete_qr;
            TextView msgCompleteQr = ViewBindings.findChildViewById(rootView, id);
            if (msgCompleteQr == null) {
                break missingId;
            }

            id = R.id.qr_code_view;
            QRCodeReaderView qrCodeView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeView == null) {
                break missingId;
            }

            id = R.id.text_id_qr_view;
            TextView textIdQrView = ViewBindings.findChildViewById(rootView, id);
            if (textIdQrView == null) {
                break missingId;
            }

            return new ActivityScanQrBinding((ConstraintLayout) rootView, linear, msgCompleteQr,
                    qrCodeView, textIdQrView);
        }
        // Example: if qr_code_view is absent, id still holds its value at the break and the
        // message ends with id/qr_code_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
