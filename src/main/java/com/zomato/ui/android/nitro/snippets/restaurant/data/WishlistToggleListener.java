/*
 * Handles a tap on a wishlist icon. It flips the model's selected flag, animates the tapped view,
 * and passes the new state to the feed header that owns the model's wishlist listener.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data;

import android.view.View;

import com.zomato.ui.android.animations.ClickAnimator;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.snippets.feed.FeedHeaderWishlistClickHandler;

public final class WishlistToggleListener implements View.OnClickListener {
    public final RestaurantSnippetViewModel viewModel;

    public WishlistToggleListener(RestaurantSnippetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        // The flag is flipped before anything reads it, so selected below holds the new state. If
        // the icon was unselected, selected becomes true.
        viewModel.iconSelected = !viewModel.iconSelected;
        viewModel.notifyPropertyChanged(431);
        ClickAnimator.getInstance().animate(view);
        // Works only when the model's listener is a
        // FeedHeaderWishlistClickHandler; any other type throws
        // ClassCastException.
        RestaurantSnippetViewModel.WishlistClickListener wishlistClickListener = viewModel.wishlistClickListener;
        boolean selected = viewModel.iconSelected;
        // Forwards the toggle to the feed header that owns the wishlist listener
        FeedHeaderSnippet.ViewModel headerViewModel =
                ((FeedHeaderWishlistClickHandler) wishlistClickListener).viewModel;
        FeedHeaderSnippet.InteractionListener listener = headerViewModel.listener;
        // The header is told only when it has a listener. A header with no data sends a null
        // restaurant along with the selection state.
        if (listener != null) {
            FeedHeaderSnippet.Data data = headerViewModel.data;
            listener.onWishlistClicked(data == null ? null : data.restaurant, selected);
        }
    }
}
