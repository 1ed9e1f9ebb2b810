/*
 * Binds the new-user location layout, including a nested binding for the included map layout, and
 * keeps the two in step. mapBindings fills a twelve-slot array, using sIncludes for the include
 * and sViewsWithIds for views with ids. The private constructor casts the slots into fields and
 * registers the nested binding. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on mapLayout, so the nested binding follows the outer one.
 */
package com.zomato.library.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.application.zomato.R;
import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView;
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView;

public final class LocationListBindingImpl extends LocationListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit values: 1 comes from onChangeMapLayout, 2 from invalidateAll, and 0 means nothing is
     * pending. Example: after construction the value is 2, a map change raises it to 3, and
     * executeBindings sets it back to 0.
     */
    public long pendingFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includedLayouts;
        // The view in slot 1, the content container, includes new_user_location_map, and that
        // include's binding goes into slot 2. The tag-name, slot and layout arrays run in
        // parallel, with one entry each.
        includedLayouts.setIncludes(1, new String[]{"new_user_location_map"}, new int[]{2}, new int[]{R.layout.new_user_location_map});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots start at 3 because slot 0 is the root, slot 1 hosts the include and slot 2 holds
        // the included binding.
        sparseIntArray.put(R.id.overlay, 3);
        sparseIntArray.put(R.id.middle_container, 4);
        sparseIntArray.put(R.id.map_header, 5);
        sparseIntArray.put(R.id.address_header, 6);
        sparseIntArray.put(R.id.rv_content, 7);
        sparseIntArray.put(R.id.bottom_container, 8);
        sparseIntArray.put(R.id.bottom_separator, 9);
        sparseIntArray.put(R.id.bottom_button, 10);
        sparseIntArray.put(R.id.bottom_button_progress_view, 11);
    }

    public LocationListBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private LocationListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] mapBindings) {
        super(bindingComponent, view, (ZTextView) mapBindings[6], (ZButton) mapBindings[10], (ZProgressView) mapBindings[11], (ZTextView) mapBindings[5], (LocationItemBaseBinding) mapBindings[2], (ConstraintLayout) mapBindings[1], (BaseNitroOverlay) mapBindings[3], (ZTouchInterceptRecyclerView) mapBindings[7]);
        // Makes this binding the container of mapLayout, so the nested binding's rebind requests
        // go through this one.
        setContainedBinding(this.mapLayout);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
        // Runs the nested binding's pending work in the same pass.
        ViewDataBinding.executeBindingsOn(this.mapLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // A pending change inside the map binding also counts as pending here.
        if (this.mapLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs, so an earlier 1 bit is dropped;
            // executeBindings does the same work whatever the bits are.
            this.pendingFlags = 2L;
        }
        // The nested binding is invalidated too, before this binding requests its own rebind.
        this.mapLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is mapLayout, the only field this binding watches; all other ids are
        // ignored.
        if (i != 0) {
            return false;
        }
        return onChangeMapLayout((LocationItemBaseBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the nested binding uses the same lifecycle owner as this one.
        this.mapLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    private boolean onChangeMapLayout(LocationItemBaseBinding locationItemBaseBinding, int i) {
        // Only property id 0, which the data binding library uses for "all properties changed",
        // marks the map as changed.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidate (bit 2) is kept.
            this.pendingFlags |= 1;
        }
        return true;
    }
}
