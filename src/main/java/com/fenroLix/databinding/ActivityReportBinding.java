/*
 * Binds the report layout's thirteen required children to typed final fields; one of them is the
 * included toolbar, wrapped in ToolbarWhiteBinding. inflate builds the tree from
 * R.layout.activity_report and always hands its root to bind. bind checks the ids in a fixed order
 * and builds the holder only when every one is found. The first missing id aborts binding with a
 * NullPointerException that names it. Callers holding an existing tree can call bind directly,
 * under the same rule.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityReportBinding implements ViewBinding {
    /**
     * Private because getRoot is how the ViewBinding contract exposes the root; its type matches
     * the cast made in bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnAddOtherImage;

    @NonNull
    public final CardView cardImage;

    @NonNull
    public final EditText edtCommentReport;

    @NonNull
    public final EditText edtSubjectReport;

    @NonNull
    public final ImageView imageItem;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final LinearLayout linearItemsReport;

    @NonNull
    public final LinearLayout linearNewTicket;

    /**
     * Only the Spinner reference is held; its adapter and selection are left to whoever uses this
     * binding.
     */
    @NonNull
    public final Spinner spinnerTypeTicket;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final ToolbarWhiteBinding toolBarHistory;

    @NonNull
    public final TextView txtType;

    /**
     * Private: only bind calls it, after every argument has been found non-null. Arguments follow
     * the lookup order in bind, with the toolbar binding before txtType.
     */
    private ActivityReportBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAdd,
            @NonNull Button btnAddOtherImage, @NonNull CardView cardImage,
            @NonNull EditText edtCommentReport, @NonNull EditText edtSubjectReport,
            @NonNull ImageView imageItem, @NonNull LinearLayout linear,
            @NonNull LinearLayout linearItemsReport, @NonNull LinearLayout linearNewTicket,
            @NonNull Spinner spinnerTypeTicket, @NonNull TextView textMessage,
            @NonNull ToolbarWhiteBinding toolBarHistory, @NonNull TextView txtType) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnAddOtherImage = btnAddOtherImage;
        this.cardImage = cardImage;
        this.edtCommentReport = edtCommentReport;
        this.edtSubjectReport = edtSubjectReport;
        this.imageItem = imageItem;
        this.linear = linear;
        this.linearItemsReport = linearItemsReport;
        this.linearNewTicket = linearNewTicket;
        this.spinnerTypeTicket = spinnerTypeTicket;
        this.textMessage = textMessage;
        this.toolBarHistory = toolBarHistory;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach, leaving the caller to place getRoot()
     * in a window or container.
     */
    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params. The optional
        // attach follows, so that root stays the inflated layout's own root view.
        View root = inflater.inflate(R.layout.activity_report, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the thirteen children in the order of the fields below the root and returns only
     * when all exist. Otherwise control leaves the labelled block and reaches the throw at the
     * end.
     */
    @NonNull
    public static ActivityReportBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so a break leaves it naming the view that was
        // absent.
        int id;
        // Each break jumps past the return to the shared throw below. The block cannot be left by
        // falling through, because it ends in a return.
        missingId: {
            id = com.libercab.ontime.customer.R.id.btnAdd;
            // findChildViewById returns null for an id that no descendant of rootView carries,
            // which triggers the break.
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.btnAddOtherImage;
            Button btnAddOtherImage = ViewBindings.findChildViewById(rootView, id);
            if (btnAddOtherImage == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.cardImage;
            CardView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.edtCommentReport;
            EditText edtCommentReport = ViewBindings.findChildViewById(rootView, id);
            if (edtCommentReport == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.edtSubjectReport;
            EditText edtSubjectReport = ViewBindings.findChildViewById(rootView, id);
            if (edtSubjectReport == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.imageItem;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.linearItemsReport;
            LinearLayout linearItemsReport = ViewBindings.findChildViewById(rootView, id);
            if (linearItemsReport == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.linear_new_ticket;
            LinearLayout linearNewTicket = ViewBindings.findChildViewById(rootView, id);
            if (linearNewTicket == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.spinner_type_ticket;
            Spinner spinnerTypeTicket = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTypeTicket == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.toolBarHistory;
            // Looked up as a plain View because ToolbarWhiteBinding.bind wraps it. If that call
            // throws, the exception escapes uncaught and txt_type is never checked.
            View toolBarHistory = ViewBindings.findChildViewById(rootView, id);
            if (toolBarHistory == null) {
                break missingId;
            }
            ToolbarWhiteBinding binding_toolBarHistory = ToolbarWhiteBinding.bind(toolBarHistory);

            id = R.id.txt_type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed, and throws ClassCastException if
            // the layout's root is not a CoordinatorLayout.
            return new ActivityReportBinding((CoordinatorLayout) rootView, btnAdd, btnAddOtherImage,
                    cardImage, edtCommentReport, edtSubjectReport, imageItem, linear,
                    linearItemsReport, linearNewTicket, spinnerTypeTicket, textMessage,
                    binding_toolBarHistory, txtType);
        }
        // Example: if edtSubjectReport is absent, btnAdd through edtCommentReport are found and id
        // is left at edtSubjectReport's id when the break runs. The message then ends with
        // id/edtSubjectReport. getResourceName throws Resources.NotFoundException for an id the
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
