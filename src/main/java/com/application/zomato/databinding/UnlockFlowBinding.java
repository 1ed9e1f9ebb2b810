/*
 * Abstract binding base with no view fields that holds an UnlockFlowViewModel and reserves one
 * observable slot. Subclasses implement setViewModel.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel;

public abstract class UnlockFlowBinding extends ViewDataBinding {

    public static final int LAYOUT_ID = 0;

    public UnlockFlowViewModel mViewModel;

    public UnlockFlowBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 1);
    }

    public abstract void setViewModel(UnlockFlowViewModel unlockFlowViewModel);
}
