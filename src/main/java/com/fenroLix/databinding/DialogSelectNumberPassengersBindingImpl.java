/*
 * Concrete binding for the dialog_select_number_passengers layout that owns the included
 * item_extra_passengers binding and keeps it in step with itself. A static table of include
 * positions and view ids lets mapBindings collect every tracked view into one array in a single
 * pass. The constructor then hands the array entries to the abstract parent. Pending work is kept
 * as bits in mDirtyFlags, always touched under this object's lock. invalidateAll and changes of
 * the included binding set bits; executeBindings clears them and runs the included binding without
 * setting any view values of its own.
 */
package com.fenroLix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenroLix.R;

public class DialogSelectNumberPassengersBindingImpl extends DialogSelectNumberPassengersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 is the length of the bindings array: slot 0 for the root, slot 1 for the include and
        // slots 2 to 4 for the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits directly under the view at index 0, and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_extra_passengers"},
            new int[] {1},
            new int[] {R.layout.item_extra_passengers});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearbtn, 2);
        sViewsWithIds.put(com.libercab.ontime.customer.R.id.btn_cancel, 3);
        sViewsWithIds.put(com.libercab.ontime.customer.R.id.btn_accept, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSelectNumberPassengersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectNumberPassengersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapped array: [0] root, [1] included binding, [2] linearbtn, [3]
        // btn_cancel, [4] btn_accept. That is why btnAccept gets [4] and btnCancel gets [3].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fenroLix.databinding.ItemExtraPassengersBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root by the layout; setRootTag below then stores this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewPassengers);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so the all-ones start value or any earlier bits are
            // replaced by bit 1 alone.
            mDirtyFlags = 0x2L;
        }
        viewPassengers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is asked outside the lock, so its own pending work also counts as
        // pending here.
        if (viewPassengers.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        viewPassengers.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewPassengers((com.fenroLix.databinding.ItemExtraPassengersBinding) object, fieldId);
        }
        // Local field ids other than 0 are ignored and request no rebind.
        return false;
    }
    private boolean onChangeViewPassengers(com.fenroLix.databinding.ItemExtraPassengersBinding ViewPassengers, int fieldId) {
        // 0: every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags of 0x2 after invalidateAll become 0x3; any fieldId other than
                    // 0 leaves the flags unchanged and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change arriving during that
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewPassengers);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewPassengers
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
