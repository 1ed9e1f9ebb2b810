/*
 * Binds the bottom sheet layout's views by id and has no variables. A static table maps each view
 * id to a slot. The base class's mapBindings walks the view tree and fills a seven-slot array, and
 * the private constructor casts each slot into a field; slot 0 is the root. pendingFlags records
 * whether a rebind is due: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, each under the instance lock.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class BottomSheetBindingImpl extends BottomSheetBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before anything reads it;
     * zero means no work is pending.
     */
    public long pendingFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        // Slot numbers must stay below the array size given to mapBindings (7) and must match the
        // casts in the private constructor. For example, R.id.btn_save_address goes to slot 5 and
        // from there into saveAddressButton.
        sparseIntArray.put(R.id.bottom_sheet_container, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.closeButton, 3);
        sparseIntArray.put(R.id.recycler_view, 4);
        sparseIntArray.put(R.id.btn_save_address, 5);
        sparseIntArray.put(R.id.shimmer_view, 6);
    }

    public BottomSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    private BottomSheetBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArrMapBindings) {
        super(bindingComponent, view, (LinearLayout) objArrMapBindings[1], (ZButton) objArrMapBindings[5], (ZIconFontTextView) objArrMapBindings[3], (RecyclerView) objArrMapBindings[4], (ConstraintLayout) objArrMapBindings[0], (ShimmerView) objArrMapBindings[6], (ZTextView) objArrMapBindings[2]);
        // The root's tag is cleared first, and setRootTag then marks the root view as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // flag.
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
        // requestRebind schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Nothing is stored; any id and value are reported as accepted.
        return true;
    }
}
