/*
 * Binds nothing for the cover photo layout but exposes its overlay view, found in one mapBindings
 * walk. The constructor clears the tags on the root and the overlay, stores this binding on the
 * root, and schedules a first pass that only resets the dirty flag.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.overlay.NitroOverlay;

/** Binding of the layout fragment_cover_photo: it has no variables; it takes its tagged root and the overlay (binding_1). */
public final class FragmentCoverPhotoBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final NitroOverlay overlay;

    public FragmentCoverPhotoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: index 0 for the root and index 1 for the overlay. With no id map, the
        // entries come only from tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentCoverPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.overlay = (NitroOverlay) bindings[1];
        // The overlay's binding tag has served its purpose once mapped, so it is cleared just like
        // the root's.
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
