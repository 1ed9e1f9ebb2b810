/*
 * Keeps the renewal card's root frame for a concrete binding, which supplies the renewal model
 * setter; the 1 passed to super reserves one observed slot.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.red.nitro.unlockflow.viewModel.GoldRenewalViewModel;

/** Base of the gold renewal card binding: the renewal model is observed in slot 0. */
public abstract class GoldRenewalBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Model last passed to setRenewalViewModel; starts null.
     */
    public GoldRenewalViewModel mRenewalViewModel;

    public GoldRenewalBinding(Object bindingComponent, View root, FrameLayout rootLayout) {
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
    }

    public abstract void setRenewalViewModel(GoldRenewalViewModel renewalViewModel);
}
