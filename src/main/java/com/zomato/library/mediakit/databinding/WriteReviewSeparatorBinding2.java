/*
 * A data binding for a layout that has no variables and no observed fields. The constructor tags
 * the root view with this binding, and every rebind request ends in an empty executeBindings.
 */
package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The separator binding that the mediakit mapper creates for write_review_separator_layout. */
public class WriteReviewSeparatorBinding2 extends WriteReviewSeparatorBinding {

    public WriteReviewSeparatorBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables there is never anything left to bind, so this stays false even right
        // after invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
