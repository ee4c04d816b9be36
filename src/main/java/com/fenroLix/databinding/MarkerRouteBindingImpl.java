/*
 * Supplies the concrete marker_route binding. A static table maps five child IDs to slots in an
 * array that mapBindings fills from the view tree, and the constructor hands each slot to the
 * parent constructor. No variables or observables exist, so setVariable, onFieldChange and
 * executeBindings do no binding work. The only state is mDirtyFlags, accessed in synchronized
 * blocks on this, which marks a rebind as pending until executeBindings clears it.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public class MarkerRouteBindingImpl extends MarkerRouteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so children take slots 1 to 5 and the array passed to
        // mapBindings has length 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundMarker3, 1);
        sViewsWithIds.put(R.id.image_person, 2);
        sViewsWithIds.put(com.libercab.ontime.customer.R.id.imageView9, 3);
        sViewsWithIds.put(R.id.linearLayout8, 4);
        sViewsWithIds.put(com.hbb20.R.id.text, 5);
    }

    public MarkerRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MarkerRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.markerDirection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a rebind as pending; requestRebind then schedules
                // executeBindings.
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
     * Every bit starts set. The constructor's invalidateAll call narrows this to 0x1, and
     * executeBindings brings it to 0, after which hasPendingBindings returns false.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
