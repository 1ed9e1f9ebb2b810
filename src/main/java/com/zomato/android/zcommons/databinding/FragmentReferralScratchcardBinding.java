package com.zomato.android.zcommons.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_referral_scratchcard: its root only. */
public abstract class FragmentReferralScratchcardBinding extends RootOnlyBinding {

    protected FragmentReferralScratchcardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
