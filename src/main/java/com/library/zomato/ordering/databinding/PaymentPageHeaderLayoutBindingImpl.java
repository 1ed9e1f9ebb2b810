package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout payment_page_header_layout; it has no variables, so there is nothing to bind. */
public class PaymentPageHeaderLayoutBindingImpl extends PaymentPageHeaderLayoutBinding {

    public PaymentPageHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
