/*
 * Holds a row layout's two views, a restaurant snippet and an action button, as final fields,
 * along with the BeenHereRowItem last bound; a concrete subclass implements setViewModel and
 * pushes the row item into those views.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.user.profile.beenhere.rv.BeenHereRowItem;
import com.zomato.android.zcommons.legacyViews.ZTextButton;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public abstract class BeenHereBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final ZTextButton actionButton;

    @NonNull
    public final NitroRestaurantSnippet restaurantSnippet;

    public BeenHereRowItem viewModel;

    public BeenHereBinding(Object component, View root, NitroRestaurantSnippet nitroRestaurantSnippet, ZTextButton actionButtoSn) {
        // The 1 tells ViewDataBinding how many observable objects a subclass can register for
        // change callbacks.
        super(component, root, 1);
        this.restaurantSnippet = nitroRestaurantSnippet;
        this.actionButton = actionButtoSn;
    }

    public abstract void setViewModel(BeenHereRowItem beenHereRowItem);
}
