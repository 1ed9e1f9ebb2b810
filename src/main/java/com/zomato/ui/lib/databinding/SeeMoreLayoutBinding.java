/*
 * Binds a layout with a LinearLayout in slot 0 and one id-mapped view, seemore_button, in slot 1,
 * to a LinearLayout-based superclass. The button is resolved but not stored. Dirty-flag handling
 * uses the same lock-guarded set, check and clear as the other bindings.
 */
package com.zomato.ui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public final class SeeMoreLayoutBinding extends LinearLayoutBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seemore_button, 1);
    }

    public SeeMoreLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SeeMoreLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a LinearLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // This clears the binding tag on the inherited container view, so the marker does not stay
        // on the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The check and the return both run inside the lock, so the flag is read once.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole binding pass. No view values are written.
            this.mDirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
