package com.zomato.dining.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout fragment_zomato_pay_v3_cart_sdk; it has no variables, so there is nothing to bind. */
public class PayV3CartSdkBinding extends RootOnlyBinding {

    public PayV3CartSdkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
