package com.zomato.ui.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of the layout feedback_page_ui_kit; it has no variables, so there is nothing to bind. */
public class FeedbackPageUiKitBinding extends RootOnlyBinding {

    public FeedbackPageUiKitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
