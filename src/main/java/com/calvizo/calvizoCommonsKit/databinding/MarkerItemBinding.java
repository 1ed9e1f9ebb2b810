/*
 * Inflates the qd_item_marker_maps layout on its own, with no parent. It checks that a rounded
 * image with id marker is present and keeps it with the LinearLayout root. Callers get back a
 * detached view to place or render themselves.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public final class MarkerItemBinding implements ViewBinding {
    @NonNull
    public final ZRoundedImageView marker;
    @NonNull
    public final LinearLayout rootView;

    public MarkerItemBinding(@NonNull LinearLayout linearLayout, @NonNull ZRoundedImageView zRoundedImageView) {
        this.rootView = linearLayout;
        this.marker = zRoundedImageView;
    }

    @NonNull
    public static MarkerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's root detached. The root's
        // layout_ attributes then have no parent to build LayoutParams from.
        View inflate = layoutInflater.inflate(R.layout.qd_item_marker_maps, null, false);
        ZRoundedImageView zRoundedImageView = (ZRoundedImageView) ViewBindings.findChildViewById(inflate, R.id.marker);
        if (zRoundedImageView != null) {
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            return new MarkerItemBinding((LinearLayout) inflate, zRoundedImageView);
        }
        // Only marker is looked up, so the message always names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.marker)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
