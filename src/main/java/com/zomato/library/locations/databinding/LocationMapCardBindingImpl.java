/*
 * Binds the map-card layout, which has no binding variables. The public constructor walks the
 * inflated tree once through mapBindings and fills an 11-slot array, one slot per id in viewIds.
 * The private constructor passes the typed views from that array to the base binding.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings only clears that
 * mark, and hasPendingBindings reports whether the mark is still set.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;
import com.google.android.material.card.MaterialCardView;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class LocationMapCardBindingImpl extends LocationItemBaseBinding {
    /**
     * Maps each view resource id to its slot in the array that mapBindings fills; slot 0 is the
     * root card, which is why ten ids need eleven slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings;
     * reads and writes are guarded by synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.top_container, 1);
        viewIds.put(R.id.start_icon, 2);
        viewIds.put(R.id.title, 3);
        viewIds.put(R.id.subtitle, 4);
        viewIds.put(R.id.endButton, 5);
        viewIds.put(R.id.middle_container, 6);
        viewIds.put(R.id.map_overlay, 7);
        viewIds.put(R.id.pin_map_pin, 8);
        viewIds.put(R.id.map_footer_container, 9);
        viewIds.put(R.id.map_footer_text, 10);
    }

    public LocationMapCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 11 is the root plus the ten ids in viewIds; no included layouts are passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    private LocationMapCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View view, Object[] objArr) {
        // Arguments follow the base constructor's order, not slot order; for example endButton
        // comes from slot 5 and the top container from slot 1.
        super(bindingComponent, view, (ZButton) objArr[5], (ConstraintLayout) objArr[9], (ZTextView) objArr[10], (View) objArr[7], (ZIconFontTextView) objArr[2], (ZTextView) objArr[4], (ZTextView) objArr[3], (ConstraintLayout) objArr[1]);
        ((MaterialCardView) objArr[0]).setTag((Object) null);
        setRootTag(view);
        // Sets the dirty flag and schedules the first rebind, so executeBindings runs before the
        // card is first drawn.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables there is nothing to push to the views; clearing the flag is the
            // whole bind.
            this.dirtyFlags = 0;
        }
    }
}
