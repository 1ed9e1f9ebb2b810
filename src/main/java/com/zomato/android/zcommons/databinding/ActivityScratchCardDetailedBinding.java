package com.zomato.android.zcommons.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout activity_scratch_card_detailed: its root only. */
public abstract class ActivityScratchCardDetailedBinding extends ViewDataBinding {

    protected ActivityScratchCardDetailedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
