package com.library.zomato.ordering.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the layout payment_page_header_layout: its root only. */
public abstract class PaymentPageHeaderLayoutBinding extends ViewDataBinding {

    protected PaymentPageHeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
