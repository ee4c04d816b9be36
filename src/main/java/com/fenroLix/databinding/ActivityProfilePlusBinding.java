/*
 * Binds the views of the activity_profile_plus layout to typed, final fields, so callers reach
 * them without doing their own id lookups. Callers use inflate, which inflates the layout and
 * passes its root to bind, or call bind directly on a root that is already inflated. bind looks up
 * every required view by id in a fixed order. It then either builds the binding through the
 * private constructor or throws with the resource name of the first id it could not find. The
 * toolbar is wrapped in its own nested binding, and getRoot returns the CoordinatorLayout that all
 * looked-up views sit under.
 */
package com.fenroLix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenroLix.R;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to the one view
 * tree given to bind; inflating again yields a new instance rather than refreshing this one.
 */
public final class ActivityProfilePlusBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view bind received, cast to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnUpdateProfile;

    /**
     * Seven day checkboxes, one per weekday, each looked up on its own; this class keeps no
     * grouping or shared state between them.
     */
    @NonNull
    public final CheckBox cbFriday;

    @NonNull
    public final CheckBox cbMonday;

    @NonNull
    public final CheckBox cbSaturday;

    @NonNull
    public final CheckBox cbSunday;

    @NonNull
    public final CheckBox cbThursday;

    @NonNull
    public final CheckBox cbTuesday;

    @NonNull
    public final CheckBox cbWednesday;

    @NonNull
    public final TextView completionProfilePlus;

    @NonNull
    public final CardView containerCardview;

    @NonNull
    public final ScrollView customScroll;

    @NonNull
    public final EditText edtAddress;

    @NonNull
    public final EditText edtDescriptionBusiness;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtNameBusiness;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final GridLayout gridTags;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final FrameLayout map;

    @NonNull
    public final TextView messageProfilePlus;

    /**
     * Each weekday has one from and one to EditText, seven of each; this class only holds the
     * references and reads or checks none of their text.
     */
    @NonNull
    public final EditText textDayFromFriday;

    @NonNull
    public final EditText textDayFromMonday;

    @NonNull
    public final EditText textDayFromSaturday;

    @NonNull
    public final EditText textDayFromSunday;

    @NonNull
    public final EditText textDayFromThursday;

    @NonNull
    public final EditText textDayFromTuesday;

    @NonNull
    public final EditText textDayFromWednesday;

    @NonNull
    public final EditText textDayToFriday;

    @NonNull
    public final EditText textDayToMonday;

    @NonNull
    public final EditText textDayToSaturday;

    @NonNull
    public final EditText textDayToSunday;

    @NonNull
    public final EditText textDayToThursday;

    @NonNull
    public final EditText textDayToTuesday;

    @NonNull
    public final EditText textDayToWednesday;

    /**
     * Holds the nested binding built from the included toolbar view, not the view itself, so the
     * toolbar's own views are reached through this object.
     */
    @NonNull
    public final ToolbarWhiteBinding toolbar;

    @NonNull
    public final ConstraintLayout viewCustom;

    /**
     * Private, so instances come only from bind or the inflate overloads that call it; the
     * arguments are stored as given, because bind has already rejected any lookup that returned
     * null before getting here.
     */
    private ActivityProfilePlusBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnUpdateProfile, @NonNull CheckBox cbFriday,
            @NonNull CheckBox cbMonday, @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday,
            @NonNull CheckBox cbThursday, @NonNull CheckBox cbTuesday,
            @NonNull CheckBox cbWednesday, @NonNull TextView completionProfilePlus,
            @NonNull CardView containerCardview, @NonNull ScrollView customScroll,
            @NonNull EditText edtAddress, @NonNull EditText edtDescriptionBusiness,
            @NonNull EditText edtEmail, @NonNull EditText edtNameBusiness,
            @NonNull EditText edtPhone, @NonNull GridLayout gridTags, @NonNull Guideline guideline2,
            @NonNull FrameLayout map, @NonNull TextView messageProfilePlus,
            @NonNull EditText textDayFromFriday, @NonNull EditText textDayFromMonday,
            @NonNull EditText textDayFromSaturday, @NonNull EditText textDayFromSunday,
            @NonNull EditText textDayFromThursday, @NonNull EditText textDayFromTuesday,
            @NonNull EditText textDayFromWednesday, @NonNull EditText textDayToFriday,
            @NonNull EditText textDayToMonday, @NonNull EditText textDayToSaturday,
            @NonNull EditText textDayToSunday, @NonNull EditText textDayToThursday,
            @NonNull EditText textDayToTuesday, @NonNull EditText textDayToWednesday,
            @NonNull ToolbarWhiteBinding toolbar, @NonNull ConstraintLayout viewCustom) {
        this.rootView = rootView;
        this.btnUpdateProfile = btnUpdateProfile;
        this.cbFriday = cbFriday;
        this.cbMonday = cbMonday;
        this.cbSaturday = cbSaturday;
        this.cbSunday = cbSunday;
        this.cbThursday = cbThursday;
        this.cbTuesday = cbTuesday;
        this.cbWednesday = cbWednesday;
        this.completionProfilePlus = completionProfilePlus;
        this.containerCardview = containerCardview;
        this.customScroll = customScroll;
        this.edtAddress = edtAddress;
        this.edtDescriptionBusiness = edtDescriptionBusiness;
        this.edtEmail = edtEmail;
        this.edtNameBusiness = edtNameBusiness;
        this.edtPhone = edtPhone;
        this.gridTags = gridTags;
        this.guideline2 = guideline2;
        this.map = map;
        this.messageProfilePlus = messageProfilePlus;
        this.textDayFromFriday = textDayFromFriday;
        this.textDayFromMonday = textDayFromMonday;
        this.textDayFromSaturday = textDayFromSaturday;
        this.textDayFromSunday = textDayFromSunday;
        this.textDayFromThursday = textDayFromThursday;
        this.textDayFromTuesday = textDayFromTuesday;
        this.textDayFromWednesday = textDayFromWednesday;
        this.textDayToFriday = textDayToFriday;
        this.textDayToMonday = textDayToMonday;
        this.textDayToSaturday = textDayToSaturday;
        this.textDayToSunday = textDayToSunday;
        this.textDayToThursday = textDayToThursday;
        this.textDayToTuesday = textDayToTuesday;
        this.textDayToWednesday = textDayToWednesday;
        this.toolbar = toolbar;
        this.viewCustom = viewCustom;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same root view on every call; this is the view to pass to setContentView or
        // to add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityProfilePlusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout parameters on the layout's root element are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets LayoutInflater generate layout parameters for the root from that
     * container even when attachToParent is false.
     */
    @NonNull
    public static ActivityProfilePlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
        // rather than the layout's root, and bind needs the layout root itself to search its
        // children and to cast it to CoordinatorLayout.
        View root = inflater.inflate(R.layout.activity_profile_plus, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so when attachToParent is true the caller
            // must supply a non-null parent.
            parent.addView(root);
        }
        // The same checks as a direct bind call apply, so a layout lacking any required id fails
        // here too.
        return bind(root);
    }

    /**
     * Use this when the view tree already exists; it performs no inflation and attaches nothing,
     * it only resolves and checks the views.
     */
    @NonNull
    public static ActivityProfilePlusBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which names it in the thrown exception.
        int id;
        // The success path returns from inside this labeled block, so the code after it runs only
        // when a break fired. Checks stop at the first miss: if both cb_friday and edt_phone were
        // absent, only cb_friday would be reported.
        missingId: {
            id = R.id.btn_update_profile;
            // The generic return type is inferred from the assignment, so a view with this id but
            // of another class fails with ClassCastException at this line, not at the null check
            // below.
            Button btnUpdateProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateProfile == null) {
                break missingId;
            }

            id = R.id.cb_friday;
            CheckBox cbFriday = ViewBindings.findChildViewById(rootView, id);
            if (cbFriday == null) {
                break missingId;
            }

            id = R.id.cb_monday;
            CheckBox cbMonday = ViewBindings.findChildViewById(rootView, id);
            if (cbMonday == null) {
                break missingId;
            }

            id = R.id.cb_saturday;
            CheckBox cbSaturday = ViewBindings.findChildViewById(rootView, id);
            if (cbSaturday == null) {
                break missingId;
            }

            id = R.id.cb_sunday;
            CheckBox cbSunday = ViewBindings.findChildViewById(rootView, id);
            if (cbSunday == null) {
                break missingId;
            }

            id = R.id.cb_thursday;
            CheckBox cbThursday = ViewBindings.findChildViewById(rootView, id);
            if (cbThursday == null) {
                break missingId;
            }

            id = R.id.cb_tuesday;
            CheckBox cbTuesday = ViewBindings.findChildViewById(rootView, id);
            if (cbTuesday == null) {
                break missingId;
            }

            id = R.id.cb_wednesday;
            CheckBox cbWednesday = ViewBindings.findChildViewById(rootView, id);
            if (cbWednesday == null) {
                break missingId;
            }

            id = R.id.completion_profile_plus;
            TextView completionProfilePlus = ViewBindings.findChildViewById(rootView, id);
            if (completionProfilePlus == null) {
                break missingId;
            }

            id = R.id.container_cardview;
            CardView containerCardview = ViewBindings.findChildViewById(rootView, id);
            if (containerCardview == null) {
                break missingId;
            }

            id = R.id.custom_scroll;
            ScrollView customScroll = ViewBindings.findChildViewById(rootView, id);
            if (customScroll == null) {
                break missingId;
            }

            // This id and the toolbar id are read from a different package's R class than the
            // rest; both must still match views in the inflated layout, or the lookup returns null
            // and bind throws.
            id = com.libercab.ontime.customer.R.id.edt_address;
            EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtAddress == null) {
                break missingId;
            }

            id = R.id.edt_description_business;
            EditText edtDescriptionBusiness = ViewBindings.findChildViewById(rootView, id);
            if (edtDescriptionBusiness == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.edt_name_business;
            EditText edtNameBusiness = ViewBindings.findChildViewById(rootView, id);
            if (edtNameBusiness == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.grid_tags;
            GridLayout gridTags = ViewBindings.findChildViewById(rootView, id);
            if (gridTags == null) {
                break missingId;
            }

            // A Guideline is a view too, so it is required like the rest; removing it from the
            // layout makes bind throw.
            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            // map is typed only as a FrameLayout container here; nothing in this class places
            // content in it.
            id = R.id.map;
            FrameLayout map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.message_profile_plus;
            TextView messageProfilePlus = ViewBindings.findChildViewById(rootView, id);
            if (messageProfilePlus == null) {
                break missingId;
            }

            id = R.id.text_day_from_friday;
            EditText textDayFromFriday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromFriday == null) {
                break missingId;
            }

            id = R.id.text_day_from_monday;
            EditText textDayFromMonday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromMonday == null) {
                break missingId;
            }

            id = R.id.text_day_from_saturday;
            EditText textDayFromSaturday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromSaturday == null) {
                break missingId;
            }

            id = R.id.text_day_from_sunday;
            EditText textDayFromSunday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromSunday == null) {
                break missingId;
            }

            id = R.id.text_day_from_thursday;
            EditText textDayFromThursday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromThursday == null) {
                break missingId;
            }

            id = R.id.text_day_from_tuesday;
            EditText textDayFromTuesday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromTuesday == null) {
                break missingId;
            }

            id = R.id.text_day_from_wednesday;
            EditText textDayFromWednesday = ViewBindings.findChildViewById(rootView, id);
            if (textDayFromWednesday == null) {
                break missingId;
            }

            id = R.id.text_day_to_friday;
            EditText textDayToFriday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToFriday == null) {
                break missingId;
            }

            id = R.id.text_day_to_monday;
            EditText textDayToMonday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToMonday == null) {
                break missingId;
            }

            id = R.id.text_day_to_saturday;
            EditText textDayToSaturday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToSaturday == null) {
                break missingId;
            }

            id = R.id.text_day_to_sunday;
            EditText textDayToSunday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToSunday == null) {
                break missingId;
            }

            id = R.id.text_day_to_thursday;
            EditText textDayToThursday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToThursday == null) {
                break missingId;
            }

            id = R.id.text_day_to_tuesday;
            EditText textDayToTuesday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToTuesday == null) {
                break missingId;
            }

            id = R.id.text_day_to_wednesday;
            EditText textDayToWednesday = ViewBindings.findChildViewById(rootView, id);
            if (textDayToWednesday == null) {
                break missingId;
            }

            id = com.libercab.ontime.customer.R.id.toolbar;
            // Looked up as a plain View because it is the root of an included layout whose
            // children are resolved by its own binding.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs before the remaining lookup, so any failure inside the toolbar binding surfaces
            // before view_custom is checked.
            ToolbarWhiteBinding binding_toolbar = ToolbarWhiteBinding.bind(toolbar);

            id = R.id.view_custom;
            ConstraintLayout viewCustom = ViewBindings.findChildViewById(rootView, id);
            if (viewCustom == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast assumes the bound root is a
            // CoordinatorLayout; binding any other view type throws ClassCastException even when
            // all ids are present.
            return new ActivityProfilePlusBinding((CoordinatorLayout) rootView, btnUpdateProfile,
                    cbFriday, cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday,
                    completionProfilePlus, containerCardview, customScroll, edtAddress,
                    edtDescriptionBusiness, edtEmail, edtNameBusiness, edtPhone, gridTags,
                    guideline2, map, messageProfilePlus, textDayFromFriday, textDayFromMonday,
                    textDayFromSaturday, textDayFromSunday, textDayFromThursday, textDayFromTuesday,
                    textDayFromWednesday, textDayToFriday, textDayToMonday, textDayToSaturday,
                    textDayToSunday, textDayToThursday, textDayToTuesday, textDayToWednesday,
                    binding_toolbar, viewCustom);
        }
        // Reached only through a break, so id still holds the last value assigned, the one whose
        // lookup returned null. getResourceName turns it into a readable package:type/name string
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a required view ends in this exception, and no partial binding is
        // returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
