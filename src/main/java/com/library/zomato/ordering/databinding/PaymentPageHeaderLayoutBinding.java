package com.library.zomato.ordering.databinding;

import android.view.View;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout payment_page_header_layout: its root only. */
public abstract class PaymentPageHeaderLayoutBinding extends RootOnlyBinding {

    protected PaymentPageHeaderLayoutBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
