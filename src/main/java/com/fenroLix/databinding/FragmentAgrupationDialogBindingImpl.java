/*
 * Data binding whose only work is to hand the dialog's views to the base class: two text views, a
 * progress bar, a list and a button. mapBindings fills six slots. The constructor passes slots 1
 * to 5 to the superclass, clears the root's tag and calls invalidateAll to schedule one rebind.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

/**
 * The layout declares no variables and observes no fields, so a rebind only clears the dirty flag.
 */
public class FragmentAgrupationDialogBindingImpl extends FragmentAgrupationDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the other views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textChildGroups, 1);
        sViewsWithIds.put(R.id.progressAgrupations, 2);
        sViewsWithIds.put(R.id.listAgrupationsEmpty, 3);
        sViewsWithIds.put(R.id.listAgrupation, 4);
        sViewsWithIds.put(R.id.btnLocatorAlsa, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAgrupationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five views mapped by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAgrupationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed from 5 down to 1 to match the superclass constructor's parameter order.
        // Each cast must match the real type of the view at that id.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables. It only makes
                // hasPendingBindings report true until the next executeBindings.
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
            // Returns true for any id and stores nothing.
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
    /**
     * Starts as all ones until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
