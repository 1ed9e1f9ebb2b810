/*
 * Binds the map screen's views by id, with no variables or expressions. mapBindings fills a
 * thirteen-slot array from the static table, with the root coordinator layout in slot 0, and the
 * private constructor casts each slot into the matching parent field. pendingFlags is set to 1 by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, always under the
 * instance lock.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

public final class MapSheetBindingImpl extends MapSheetBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Holds -1 only until the constructor calls invalidateAll.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slots run from 1 to 12, below the array size of 13. For example, R.id.constraintLayout
        // takes slot 1 and ends up in the constraintLayout field.
        sparseIntArray.put(R.id.constraintLayout, 1);
        sparseIntArray.put(R.id.map_container, 2);
        sparseIntArray.put(R.id.dimBackgroundContainer, 3);
        sparseIntArray.put(R.id.dimBackground, 4);
        sparseIntArray.put(R.id.crossButtonContainer, 5);
        sparseIntArray.put(R.id.crossButton, 6);
        sparseIntArray.put(R.id.bottomsheet_container, 7);
        sparseIntArray.put(R.id.select_location_container, 8);
        sparseIntArray.put(R.id.add_address_container, 9);
        sparseIntArray.put(R.id.save_address_container, 10);
        sparseIntArray.put(R.id.change_location_container, 11);
        sparseIntArray.put(R.id.mapless_save_address_container, 12);
    }

    public MapSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewIdToIndex));
    }

    private MapSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArrMapBindings) {
        // The casts are positional. For example, slot 9 (add_address_container) comes first and
        // becomes addAddressContainer, while slot 0, the root, becomes coordinatorLayout.
        super(bindingComponent, view, (FrameLayout) objArrMapBindings[9], (FrameLayout) objArrMapBindings[7], (FrameLayout) objArrMapBindings[11], (ConstraintLayout) objArrMapBindings[1], (FrameLayout) objArrMapBindings[5], (View) objArrMapBindings[4], (FrameLayout) objArrMapBindings[3], (FrameLayout) objArrMapBindings[2], (FrameLayout) objArrMapBindings[12], (CoordinatorLayout) objArrMapBindings[0], (FrameLayout) objArrMapBindings[10], (FrameLayout) objArrMapBindings[8]);
        // Clears the root's tag before setRootTag marks the root as owned by this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because there is nothing to evaluate.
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
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
