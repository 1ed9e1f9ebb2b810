package com.application.zomato.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZTextView;

/** View binding of a layout included in the profile header: one text view, which is also its root. */
public final class IncludedLayoutBinding implements ViewBinding {
    @NonNull
    private final ZTextView rootView;

    @NonNull
    public final ZTextView textView;

    public IncludedLayoutBinding(@NonNull ZTextView rootView, @NonNull ZTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ZTextView getRoot() {
        return rootView;
    }
}
