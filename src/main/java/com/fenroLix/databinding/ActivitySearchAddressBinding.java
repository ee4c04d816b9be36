/*
 * Binds the search-address layout, whose only required child is an included toolbar wrapped in
 * ToolbarWhiteBinding. inflate builds the tree from R.layout.activity_search_address and hands its
 * root to bind.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

public final class ActivitySearchAddressBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ToolbarWhiteBinding toolbarSearch;

    private ActivitySearchAddressBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ToolbarWhiteBinding toolbarSearch) {
        this.rootView = rootView;
        this.toolbarSearch = toolbarSearch;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so root is the layout's own root view. Attaching,
        // when asked, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The single lookup either yields the toolbar view or breaks to the throw. The root must be a
     * CoordinatorLayout for the cast in the return.
     */
    @NonNull
    public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.libercab.ontime.customer.R.id.toolbarSearch;
            View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSearch == null) {
                break missingId;
            }
            // An exception from ToolbarWhiteBinding.bind is not caught and leaves this method
            // unchanged.
            ToolbarWhiteBinding binding_toolbarSearch = ToolbarWhiteBinding.bind(toolbarSearch);

            return new ActivitySearchAddressBinding((CoordinatorLayout) rootView,
                    binding_toolbarSearch);
        }
        // If toolbarSearch is absent, id still holds its value and the message ends with
        // id/toolbarSearch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
