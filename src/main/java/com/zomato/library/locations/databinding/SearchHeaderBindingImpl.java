/*
 * Binds the search header's views by id and has no variables. mapBindings fills a seven-slot array
 * from the static table, with the root constraint layout in slot 0, and the private constructor
 * casts each slot into the parent's fields. pendingFlags, guarded by the instance lock, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.VSearchBar;
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator;

public final class SearchHeaderBindingImpl extends SearchHeaderBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.header, 1);
        sparseIntArray.put(R.id.separator, 2);
        sparseIntArray.put(R.id.search_bar, 3);
        // Example: R.id.multi_address_detected_tag goes to slot 4, which the constructor casts to
        // ZTextView for multiAddressTag.
        sparseIntArray.put(R.id.multi_address_detected_tag, 4);
        sparseIntArray.put(R.id.recycler_view, 5);
        sparseIntArray.put(R.id.progress_view, 6);
    }

    public SearchHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    private SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArrMapBindings) {
        super(bindingComponent, view, (View) objArrMapBindings[1], (ZTextView) objArrMapBindings[4], (ConstraintLayout) objArrMapBindings[0], (FrameLayout) objArrMapBindings[6], (RecyclerView) objArrMapBindings[5], (VSearchBar) objArrMapBindings[3], (NitroZSeparator) objArrMapBindings[2]);
        // rootLayout is slot 0, the root. Its tag is cleared before setRootTag ties the root to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so only the flag is reset.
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
        // Schedules executeBindings rather than running it here.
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
