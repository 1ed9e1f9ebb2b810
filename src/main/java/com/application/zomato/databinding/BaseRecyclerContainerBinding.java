package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the bindings of a titled recycler container: it has no variables, so nothing is observed. */
public abstract class BaseRecyclerContainerBinding extends ViewDataBinding {

    public BaseRecyclerContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
