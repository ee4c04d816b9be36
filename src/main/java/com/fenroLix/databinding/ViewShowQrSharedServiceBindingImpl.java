/*
 * Implements the QR binding: it maps the layout's views into slots, records pending changes in
 * mDirtyFlags and, on rebind, pushes mImageQr into the ImageView through BindingUtilsKt.setBitmap.
 * setImageQr stores the bitmap, sets bit 0x1 and requests a rebind, while invalidateAll replaces
 * the flags with 0x2. executeBindings copies and clears the flags under the lock, then updates the
 * image when either bit is set. Setters and the rebind pass touch the shared flags only while
 * synchronized on this.
 */
package com.fenroLix.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;
import com.fenroLix.utils.BindingUtilsKt;

public class ViewShowQrSharedServiceBindingImpl extends ViewShowQrSharedServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indices in the bindings array; slots 0 and 1 are the root and the
        // image view, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_qr, 2);
        sViewsWithIds.put(com.libercab.ontime.customer.R.id.btn_accept, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ViewShowQrSharedServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: indices 0 to 3 cover the root, the image view, linear_qr and
        // btn_accept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewShowQrSharedServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 mask in executeBindings and the image is reapplied.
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
        // id of the imageQr variable
        if (6 == variableId) {
            setImageQr((Bitmap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageQr(@Nullable Bitmap ImageQr) {
        this.mImageQr = ImageQr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap imageQr = mImageQr;
        // Example: after only setImageQr the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // bitmap, possibly null, is applied; with flags at 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtilsKt.setBitmap(this.mboundView1, imageQr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
