package com.zomato.library.mediakit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The separator line included in the write-review page (write_review_separator_layout); it binds nothing. */
public abstract class WriteReviewSeparatorBinding extends ViewDataBinding {
    protected WriteReviewSeparatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
