package com.zomato.android.zcommons.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout activity_scratch_card_detailed: its root only. */
public abstract class ActivityScratchCardDetailedBinding extends RootOnlyBinding {

    protected ActivityScratchCardDetailedBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
