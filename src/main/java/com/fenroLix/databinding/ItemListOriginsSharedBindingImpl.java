/*
 * Binds two nullable strings, a group and a street, to two text views of a list row. setGroup and
 * setStreet, or setVariable with ids 5 and 8, store the value, set one bit in mDirtyFlags and
 * request a rebind. executeBindings later writes only the values whose bits are set into their
 * views. mDirtyFlags is shared state guarded by synchronized(this), and executeBindings reads and
 * clears it in one step, so a setter that runs during a bind queues another pass instead of being
 * lost. The constructor ends with invalidateAll, so the first bind writes both values even when no
 * setter has run.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemListOriginsSharedBindingImpl extends ItemListOriginsSharedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView2;

    public ItemListOriginsSharedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 bound views under root into an array: index 0 is the root
        // layout, index 1 the street text view and index 2 the group text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemListOriginsSharedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once each view is captured, so the markers used to locate views are not
        // left on the view tree.
        this.linearLayout3.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textStreet.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills both views, including
        // with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is a bit above both variable bits, and both masks in executeBindings (0x5
                // and 0x6) contain it, so a full invalidation refreshes group and street together.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id leaves the views alone and returns false, so callers can tell this layout
        // has no such variable; a non-String value fails the cast with ClassCastException.
        if (5 == variableId) {
            setGroup((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setStreet((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable java.lang.String Group) {
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires id 5, the same id setVariable routes to setGroup.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setStreet(@Nullable java.lang.String Street) {
        this.mStreet = Street;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the bound values never cause a
        // rebind; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so flags set after this point trigger a new pass
            // rather than being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String group = mGroup;
        java.lang.String street = mStreet;
        // Example: after only setGroup, dirtyFlags is 0x1; 0x1 & 0x5 is non-zero so the group view
        // is written, while 0x1 & 0x6 is zero so the street view is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, group);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textStreet, street);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): group
        flag 1 (0x2L): street
    flag mapping end*/
}
