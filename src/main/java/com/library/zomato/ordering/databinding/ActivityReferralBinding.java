package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout activity_referral: its root only. */
public abstract class ActivityReferralBinding extends ViewDataBinding {

    protected ActivityReferralBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
