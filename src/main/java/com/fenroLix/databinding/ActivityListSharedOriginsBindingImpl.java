/*
 * Binds the loading variable to the visibility of one progress bar and hands the list, message
 * text and toolbar to the base class. mapBindings fills five slots, and the constructor clears the
 * layout tags and calls invalidateAll to schedule the first bind. setLoading marks its bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock before calling
 * showView.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroLix.BR;
import com.fenroLix.R;
import com.fenroLix.utils.BindingUtilsKt;

/**
 * Dirty bits: 0x1 means loading changed, and 0x2 means everything was invalidated. loading shows or
 * hides the progress bar tagged binding_1; null counts as false.
 */
public class ActivityListSharedOriginsBindingImpl extends ActivityListSharedOriginsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1, the root and the progress bar, are found by their tags. The toolbar is a
        // plain view-binding include, so it is found by id and bound with ToolbarWhiteBinding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.messageText, 3);
        sViewsWithIds.put(R.id.listOrigins, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityListSharedOriginsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root, the progress bar and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityListSharedOriginsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable fields watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (bindings[2] != null) ? ToolbarWhiteBinding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first bind runs even if setLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.loading is accepted. Any other id returns false so the caller knows the variable
        // does not belong to this layout. A value that is not a Boolean fails the cast.
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // OR-ing keeps a pending invalidate-all bit, so a loading change made before the
            // rebind does not drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter called during binding marks
        // a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loading = mLoading;
        // 0x3 covers both bits. For example, flags of 0x2 after invalidateAll and 0x1 after
        // setLoading each reach showView.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.showView(this.mboundView1, ViewDataBinding.safeUnbox(loading));
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x2 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
