/*
 * A mutable holder of everything a restaurant snippet displays. Every property is a var with a
 * default, so a snippet is filled in property by property after no-argument construction. The
 * class is open, so subclasses can add more.
 */
package com.zomato.ui.android.nitro.snippets.restaurant.data

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.userModals.UserRating

/**
 * What a restaurant snippet shows: the restaurant's name, address, rating and counts, its images
 * and status, the wishlist state, and the snippet's layout options.
 */
open class RestaurantSnippetData {
    var restaurantName: String? = null
    var restaurantAddress: String? = null
    var restaurantReviews: String? = null
    /**
     * The rating is a UserRating object rather than display text.
     */
    var restaurantRating: UserRating? = null
    var restaurantPhotos: String? = null
    var restaurantCuisines: String? = null
    var restaurantAvgTime: String? = null
    var copyStringOne: String? = null
    var copyStringTwo: String? = null
    var restaurantObpImageUrl: String? = null
    var restaurantLogoUrl: String? = null
    var restaurantOfferTagText: String? = null
    var restaurantRightIcon: String? = null
    var isShowWishlistIcon: Boolean = false
    var isIconSelected: Boolean = false
    /**
     * Background, placeholder image, and top and bottom padding all default to on; a caller must
     * switch each one off.
     */
    var isAddBackground: Boolean = true
    var restaurantSnippetType: Int = 4
    var restaurantPhone: String? = null
    var restaurantStatusText: String? = null
    var statusColor: Int = 0
    var isShowPlaceholderImage: Boolean = true
    var isShowPaddingTop: Boolean = true
    var isShowPaddingBottom: Boolean = true
    var topBottomMargin: Int = 0
    var ratingTopMargin: Int = 0
    var loyaltyImgUrl: String? = null
    var exclusiveText: String? = null
    /**
     * This is null rather than empty when there are no rating items, so readers must handle null.
     */
    var ratingSnippetItemDataList: List<RatingSnippetItemData>? = null
    var linkButtonText: String? = null
}
