package com.zomato.ui.android.mvvm.viewmodel;

import android.view.View;

/**
 * Binding adapters that generated bindings call directly.
 */
public class ViewModelBindings {

    private ViewModelBindings() {
    }

    /** Replaces only the top padding, keeping the other three sides. */
    public static void setPaddingTop(View view, int paddingTop) {
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
