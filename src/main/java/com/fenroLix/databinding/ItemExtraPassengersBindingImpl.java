/*
 * Data binding that only hands the passenger-count row's views to the base class: two titles, a
 * container, two image buttons and the count text. mapBindings fills seven slots. The constructor
 * passes slots 4, 6, 3, 5, 1 and 2 in the superclass's parameter order, so each cast must match
 * the view type at that id. invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one flag.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

/**
 * The layout declares no variables and observes no fields, so a rebind only clears the dirty flag.
 */
public class ItemExtraPassengersBindingImpl extends ItemExtraPassengersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag (also when dialog_select_number_passengers
        // includes it); the other views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleNumPassenger, 1);
        sViewsWithIds.put(R.id.titlePassenger, 2);
        sViewsWithIds.put(R.id.lyPassengers, 3);
        sViewsWithIds.put(R.id.buttonDownPasseger, 4);
        sViewsWithIds.put(R.id.textNumberOfPassengers, 5);
        sViewsWithIds.put(R.id.buttonIncreaseNumberPassenger, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemExtraPassengersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemExtraPassengersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageButton) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setRootTag then stores this binding on the root view, so the binding can be retrieved
        // from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one executeBindings pass follows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id and stores nothing, as there is no variable to hold.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
