package com.zomato.ui.android.snippets.feed;

import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;

/**
 * The wishlist listener a feed header hands to its restaurant snippet; a toggle on the snippet
 * reaches the header's view model through viewModel.
 */
public final class FeedHeaderWishlistClickHandler
        implements RestaurantSnippetViewModel.WishlistClickListener {

    public final FeedHeaderSnippet.ViewModel viewModel;

    public FeedHeaderWishlistClickHandler(FeedHeaderSnippet.ViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
