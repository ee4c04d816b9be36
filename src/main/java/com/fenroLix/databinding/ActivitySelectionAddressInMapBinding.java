/*
 * Binds the map address-selection layout, rooted in a RelativeLayout, to typed fields. Two of
 * those fields wrap included layouts in ContentMainBinding and
 * FragmentDirectionOriginDestinationBinding. inflate builds the tree from
 * R.layout.activity_selection_address_in_map and passes its root to bind. bind looks up each
 * required id in order and stops at the first missing one with a NullPointerException naming it.
 * The root is also exposed as coordinatorLayout, so that field and getRoot() refer to the same
 * view.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySelectionAddressInMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FloatingActionButton btnChangeMapType;

    @NonNull
    public final CardView btnTypeMapNormal;

    @NonNull
    public final CardView btnTypeMapSatellite;

    /**
     * Not a looked-up child: bind fills it from the root cast, so it is always the same object as
     * getRoot().
     */
    @NonNull
    public final RelativeLayout coordinatorLayout;

    @NonNull
    public final FloatingActionButton fabLocation;

    /**
     * Binding of the included layout with id include, giving access to its views as fields of
     * ContentMainBinding.
     */
    @NonNull
    public final ContentMainBinding include;

    @NonNull
    public final FragmentDirectionOriginDestinationBinding includeInputs;

    @NonNull
    public final LinearLayout linearButtonLocation;

    /**
     * Typed as ConstraintLayout, so the view with id linearLayout4 must be one, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout4;

    @NonNull
    public final LinearLayout linearMapType;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private: bind is the only caller, and it passes coordinatorLayout as the same reference as
     * rootView.
     */
    private ActivitySelectionAddressInMapBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton btnChangeMapType,
            @NonNull CardView btnTypeMapNormal, @NonNull CardView btnTypeMapSatellite,
            @NonNull RelativeLayout coordinatorLayout, @NonNull FloatingActionButton fabLocation,
            @NonNull ContentMainBinding include,
            @NonNull FragmentDirectionOriginDestinationBinding includeInputs,
            @NonNull LinearLayout linearButtonLocation, @NonNull ConstraintLayout linearLayout4,
            @NonNull LinearLayout linearMapType, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnChangeMapType = btnChangeMapType;
        this.btnTypeMapNormal = btnTypeMapNormal;
        this.btnTypeMapSatellite = btnTypeMapSatellite;
        this.coordinatorLayout = coordinatorLayout;
        this.fabLocation = fabLocation;
        this.include = include;
        this.includeInputs = includeInputs;
        this.linearButtonLocation = linearButtonLocation;
        this.linearLayout4 = linearLayout4;
        this.linearMapType = linearMapType;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectionAddressInMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectionAddressInMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated layout's own root, not the parent
        // that inflate returns when attaching. The casts in bind depend on getting that root.
        View root = inflater.inflate(R.layout.activity_selection_address_in_map, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, but the root is cast midway. A root that is not a RelativeLayout
     * throws ClassCastException after the first four lookups pass but before fab_location is
     * checked.
     */
    @NonNull
    public static ActivitySelectionAddressInMapBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; a break leaves it at the view that was not found.
        int id;
        missingId: {
            id = com.libercab.ontime.customer.R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.btn_change_map_type;
            FloatingActionButton btnChangeMapType = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeMapType == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.btn_type_map_normal;
            CardView btnTypeMapNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnTypeMapNormal == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.btn_type_map_satellite;
            CardView btnTypeMapSatellite = ViewBindings.findChildViewById(rootView, id);
            if (btnTypeMapSatellite == null) {
                break missingId;
            }

            // The cast needs no lookup and cannot return null, so it has no break; it is the point
            // where a wrongly typed root fails.
            RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

            id = com.libercab.ontime.customer.R.id.fab_location;
            FloatingActionButton fabLocation = ViewBindings.findChildViewById(rootView, id);
            if (fabLocation == null) {
                break missingId;
            }

            id = R.id.include;
            // Found as a plain View and wrapped below. As with include_inputs, any exception from
            // the wrapper's bind call passes straight out of this method.
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            ContentMainBinding binding_include = ContentMainBinding.bind(include);

            id = R.id.include_inputs;
            View includeInputs = ViewBindings.findChildViewById(rootView, id);
            if (includeInputs == null) {
                break missingId;
            }
            FragmentDirectionOriginDestinationBinding binding_includeInputs = FragmentDirectionOriginDestinationBinding.bind(includeInputs);

            id = com.libercab.ontime.customer.R.id.linear_button_location;
            LinearLayout linearButtonLocation = ViewBindings.findChildViewById(rootView, id);
            if (linearButtonLocation == null) {
                break missingId;
            }

            id = R.id.linearLayout4;
            ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.linear_map_type;
            LinearLayout linearMapType = ViewBindings.findChildViewById(rootView, id);
            if (linearMapType == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast again here; this second cast cannot fail, since the same cast
            // already succeeded above.
            return new ActivitySelectionAddressInMapBinding((RelativeLayout) rootView, appBarLayout,
                    btnChangeMapType, btnTypeMapNormal, btnTypeMapSatellite, coordinatorLayout,
                    fabLocation, binding_include, binding_includeInputs, linearButtonLocation,
                    linearLayout4, linearMapType, toolbar);
        }
        // Example: if linear_map_type is absent, the nine lookups before it succeed, id is left at
        // its value, and the message ends with id/linear_map_type. An id the resources do not know
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
