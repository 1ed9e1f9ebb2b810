package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that declare no variables (this kit's and other modules'): the layout tag only told
 * the mapper which layout the view is, so there is nothing to bind.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {

    protected RootOnlyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    protected RootOnlyBinding(Object bindingComponent, View[] roots) {
        super(bindingComponent, roots[0], 0);
        roots[0].setTag(null);
        setRootTag(roots);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
