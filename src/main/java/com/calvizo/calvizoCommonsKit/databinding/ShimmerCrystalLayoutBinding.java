/*
 * Holds the placeholder's root and its single shimmer view in final fields that the constructor
 * sets. The page's binding reaches it as shimmerCrystalLayout, and getRoot returns the root typed
 * as a ConstraintLayout.
 */
package com.calvizo.calvizoCommonsKit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.molecules.ShimmerView;

/** The quick-delivery tracking page's loading placeholder (shimmer_crystal_layout). */
public final class ShimmerCrystalLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShimmerView shimmerViewBottomSheet;

    public ShimmerCrystalLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerView shimmerViewBottomSheet) {
        this.rootView = rootView;
        this.shimmerViewBottomSheet = shimmerViewBottomSheet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
