/*
 * Concrete binding for the single rounded-image layout; with no bound expressions, it only
 * captures the image view and records whether a pass is pending.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class RoundedImageImplBinding extends RoundedImageBinding {
    public long dirtyFlags;

    public RoundedImageImplBinding(DataBindingComponent component, @NonNull View view) {
        // mapBindings with size 1 puts the root in slot 0, and that root is the ZRoundedImageView
        // itself.
        super(component, view, (ZRoundedImageView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.roundedImage.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id counts as handled, and the value is dropped.
        return true;
    }
}
