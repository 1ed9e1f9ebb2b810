/*
 * Declares the three views of the restaurant snippet that outside code reaches, plus the model
 * field. A concrete binding supplies those views from its own mapped array and implements
 * setViewModel, which is where the field is assigned.
 */
package com.zomato.ui.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;

/**
 * Views of nitro_restaurant_snippet that its owner reaches: the clickable content, the wishlist
 * icon and the overflow button.
 */
public abstract class NitroRestaurantSnippetBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView wishlistIcon;
    @NonNull
    public final TextView overflowButton;
    @Nullable
    public RestaurantSnippetViewModel viewModel;

    /**
     * Passes one local field to the base binding, the single observable slot the model is
     * registered in.
     */
    protected NitroRestaurantSnippetBinding(Object bindingComponent, View root, LinearLayout container,
                                            ImageView wishlistIcon, TextView overflowButton) {
        super(bindingComponent, root, 1);
        this.container = container;
        this.wishlistIcon = wishlistIcon;
        this.overflowButton = overflowButton;
    }

    public abstract void setViewModel(@Nullable RestaurantSnippetViewModel viewModel);
}
