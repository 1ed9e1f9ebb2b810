/*
 * Abstract holder whose layout is a single ZRoundedImageView, exposed as roundedImage;
 * RoundedImageImplBinding is its concrete form.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;

public abstract class RoundedImageBinding extends ViewDataBinding {
    @NonNull
    public final ZRoundedImageView roundedImage;

    public RoundedImageBinding(Object component, View root, ZRoundedImageView roundedImageView) {
        // Reserves no observable slots.
        super(component, root, 0);
        this.roundedImage = roundedImageView;
    }
}
