/*
 * View binding over a FrameLayout root that must contain a view with id closeButton. bind checks
 * that the child exists but keeps only the root. A missing child ends in a NullPointerException
 * naming the id.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class CloseButtonBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public CloseButtonBinding(@NonNull FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @NonNull
    public static CloseButtonBinding bind(@NonNull View view) {
        int i = R.id.closeButton;
        // The found view is only null-checked. Callers must find closeButton again themselves if
        // they need it.
        if (((ZIconFontTextView) ViewBindings.findChildViewById(view, i)) != null) {
            // view must be a FrameLayout, or this cast throws ClassCastException.
            return new CloseButtonBinding((FrameLayout) view);
        }
        // Only closeButton is looked up, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
