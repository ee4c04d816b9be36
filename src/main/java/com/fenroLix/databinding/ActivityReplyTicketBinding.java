/*
 * Binds the reply-ticket layout's views to typed final fields. Both inflate overloads build the
 * tree from R.layout.activity_reply_ticket and end in bind. Callers that already hold an inflated
 * tree can call bind directly. bind looks up each required child by id in a fixed order, wraps the
 * included toolbar in its own ToolbarWhiteBinding, and passes everything to the private
 * constructor. Any missing id makes bind throw, so a built instance has every field set.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivityReplyTicketBinding implements ViewBinding {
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
    public final ImageView imageItem;

    @NonNull
    public final LinearLayout linearItemsReport;

    @NonNull
    public final TextView textBodyTickets;

    @NonNull
    public final TextView textSenderTickets;

    @NonNull
    public final TextView textTitleTickets;

    /**
     * Binding of the included toolbar rather than a plain View, so the toolbar's inner views are
     * reached as fields of this object.
     */
    @NonNull
    public final ToolbarWhiteBinding toolBarHistory;

    private ActivityReplyTicketBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button btnAdd,
            @NonNull Button btnAddOtherImage,
            @NonNull CardView cardImage,
            @NonNull EditText edtCommentReport,
            @NonNull ImageView imageItem,
            @NonNull LinearLayout linearItemsReport,
            @NonNull TextView textBodyTickets,
            @NonNull TextView textSenderTickets,
            @NonNull TextView textTitleTickets,
            @NonNull ToolbarWhiteBinding toolBarHistory) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnAddOtherImage = btnAddOtherImage;
        this.cardImage = cardImage;
        this.edtCommentReport = edtCommentReport;
        this.imageItem = imageItem;
        this.linearItemsReport = linearItemsReport;
        this.textBodyTickets = textBodyTickets;
        this.textSenderTickets = textSenderTickets;
        this.textTitleTickets = textTitleTickets;
        this.toolBarHistory = toolBarHistory;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * to nothing; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityReplyTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReplyTicketBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. The parent is given only so the
        // inflater can build layout params for the root. Attaching by hand below keeps root
        // pointing at the inflated layout rather than at the parent, which inflate returns when
        // attachToRoot is true.
        View root = inflater.inflate(R.layout.activity_reply_ticket, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in field order and stops at the first absent one. rootView must
     * itself be a CoordinatorLayout, or the cast in the return throws ClassCastException after all
     * lookups pass.
     */
    @NonNull
    public static ActivityReplyTicketBinding bind(@NonNull View rootView) {
        // Set before every lookup and never cleared, so after a break it still holds the id that
        // was not found.
        int id;
        missingId: {
            id = com.libercab.ontime.customer.R.id.btnAdd;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. A view with the id but a different class fails at the assignment with
            // ClassCastException instead.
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

            id = com.libercab.ontime.customer.R.id.imageItem;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.linearItemsReport;
            LinearLayout linearItemsReport = ViewBindings.findChildViewById(rootView, id);
            if (linearItemsReport == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.text_body_tickets;
            TextView textBodyTickets = ViewBindings.findChildViewById(rootView, id);
            if (textBodyTickets == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.text_sender_tickets;
            TextView textSenderTickets = ViewBindings.findChildViewById(rootView, id);
            if (textSenderTickets == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.text_title_tickets;
            TextView textTitleTickets = ViewBindings.findChildViewById(rootView, id);
            if (textTitleTickets == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.toolBarHistory;
            // Found as a plain View because it is handed to ToolbarWhiteBinding.bind; an exception
            // thrown by that call is not caught here and leaves this method directly.
            View toolBarHistory = ViewBindings.findChildViewById(rootView, id);
            if (toolBarHistory == null) {
                break missingId;
            }
            ToolbarWhiteBinding binding_toolBarHistory = ToolbarWhiteBinding.bind(toolBarHistory);

            return new ActivityReplyTicketBinding((CoordinatorLayout) rootView, btnAdd,
                    btnAddOtherImage, cardImage, edtCommentReport, imageItem, linearItemsReport,
                    textBodyTickets, textSenderTickets, textTitleTickets, binding_toolBarHistory);
        }
        // Reached only through a break. getResourceName gives the id as package:type/entry. For
        // example, if btnAdd through edtCommentReport are found but imageItem is not, the message
        // ends with id/imageItem. An id unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
