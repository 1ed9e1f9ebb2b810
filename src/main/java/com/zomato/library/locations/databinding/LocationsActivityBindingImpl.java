/*
 * Binds the locations screen's views by id, with no variables or expressions. The static table
 * maps seven view ids to slots 1 to 7 of the eight-slot array that mapBindings fills, and slot 0
 * holds the root constraint layout. The private constructor casts the slots into the parent's
 * fields. pendingFlags is set by invalidateAll and cleared by executeBindings, both under the
 * instance lock.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LocationsActivityBindingImpl extends LocationsActivityBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1; zero means nothing is
     * pending.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.overlay, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.back_button, 3);
        sparseIntArray.put(R.id.page_title, 4);
        sparseIntArray.put(R.id.rv_content, 5);
        sparseIntArray.put(R.id.bottom_container, 6);
        // Example: R.id.submit_button_with_loader maps to slot 7, which the constructor casts to
        // ZButtonWithLoader for submitButton.
        sparseIntArray.put(R.id.submit_button_with_loader, 7);
    }

    public LocationsActivityBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdToIndex));
    }

    private LocationsActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArrMapBindings) {
        super(bindingComponent, view, (ZTextView) objArrMapBindings[3], (BaseNitroOverlay) objArrMapBindings[1], (ZTextView) objArrMapBindings[4], (RecyclerView) objArrMapBindings[5], (ZButtonWithLoader) objArrMapBindings[7], (Toolbar) objArrMapBindings[2]);
        ((ConstraintLayout) objArrMapBindings[0]).setTag(null);
        // The root's tag is cleared just above, and setRootTag then marks the root view as owned
        // by this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate; executing only clears the flag, so hasPendingBindings
            // then reports false.
            this.pendingFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so this never causes a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
