/*
 * Gives the two-factor OTP layout a binding with no work but the dirty-flag cycle: the flag is
 * marked at construction and cleared by each binding pass.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the layout fragment_2fa_otp: it has no variables, so it only takes its tagged root. */
public final class Fragment2faOtpBinding extends ViewDataBinding {
    /**
     * Starts with every bit set; invalidateAll replaces it with 1 and executeBindings with 0.
     */
    public long mDirtyFlags = -1L;

    public Fragment2faOtpBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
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

    /**
     * Sets the flag under the lock, then calls requestRebind to schedule the pass that clears it.
     */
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
