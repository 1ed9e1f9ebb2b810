package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout activity_referral: its root only. */
public abstract class ActivityReferralBinding extends RootOnlyBinding {

    protected ActivityReferralBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
