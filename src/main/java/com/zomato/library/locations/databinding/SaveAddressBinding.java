/*
 * Concrete binding for the save-address layout. mapBindings fills 14 slots and the constructor
 * casts 13 of them into the base class's fields; slot 10 is resolved but not passed on. The layout
 * has no variables or expressions, so executeBindings only clears the dirty mask. The dirty-flag
 * methods still follow the usual protocol, so the framework sees one pending pass after
 * construction.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;
import com.zomato.ui.atomiclib.molecules.ShimmerView;

public final class SaveAddressBinding extends SaveAddressBaseBinding {

    /**
     * Maps 12 layout ids to slots 2 to 13. Slot 0 (the root) and slot 1 (the bottom layout) are
     * found by tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.mapless_toolbar, 4);
        sViewsWithIds.put(R.id.mapless_toolbar_close, 5);
        sViewsWithIds.put(R.id.mapless_toolbar_text, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.button_layout, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.seperator, 10);
        sViewsWithIds.put(R.id.button_save_address, 11);
        sViewsWithIds.put(R.id.saveShine, 12);
        sViewsWithIds.put(R.id.save_address_shimmer_view, 13);
    }

    /**
     * Starts at -1 and is reset to 0x1 by the constructor's invalidateAll. Bit 0x1 is only a
     * pending marker; no view update reads it.
     */
    public long dirtyFlags = -1L;

    public SaveAddressBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    private SaveAddressBinding(DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Casts are positional against SaveAddressBaseBinding's parameters. For example, slot 11
        // becomes saveAddressButton and slot 1 becomes bottomLayout.
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (ZButton) bindings[11], (ConstraintLayout) bindings[8], (View) bindings[2], (FrameLayout) bindings[3], (LinearLayout) bindings[4], (ZIconFontTextView) bindings[5], (ZTextView) bindings[6], (ZProgressView) bindings[9], (RecyclerView) bindings[7], (LinearLayout) bindings[1], (ShimmerView) bindings[13], (View) bindings[12]);
        // Clears the tags of the two tag-found views from slots 0 and 1 after mapping.
        this.rootLayout.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * No observable is registered, so no local field change is ever reported.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Zeroes the mask without touching any view, so after one pass hasPendingBindings returns
     * false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Sets 0x1 and requests a rebind; the only effect is one more executeBindings that clears the
     * mask.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        super.requestRebind();
    }

}
