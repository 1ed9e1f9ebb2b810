/*
 * Handles the result of a request to remove an item from favourites, updating the shared menu-cart
 * model. The post data is treated as the item id, and nothing is published for it when it is not a
 * String.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.BookmarkApiCallback
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.commons.helpers.ResourceUtils

import kotlin.Pair

class UnmarkFavoriteCallback(val sharedModel: MenuCartSharedModelImpl,
                             val wasBookmarked: Boolean?) : BookmarkApiCallback {

    override fun onBookmarkError(postData: Any?) {
        sharedModel.errorToastLD.value = ResourceUtils.getString(R.string.error_try_again)
        (postData as? String)?.let {
            // On failure, the item's toggle is published in the marked state with the flag set to
            // true, after the error toast.
            sharedModel.favPayloadLD.value = MenuItemFavPayload(ToggleState.STATE_MARKED, it, true)
        }
    }

    override fun onBookmarkSuccess(bookmarkApiResponse: BookmarkResponseData, postData: Any?) {
        (postData as? String)?.let {
            // The bookmark id is cleared only when the map holds the item.
            sharedModel.menuItemMap[it]?.bookmarkId = null
            // A null wasBookmarked counts as not bookmarked. The unmarked state is published only
            // when the item was bookmarked.
            if (wasBookmarked == true) {
                sharedModel.bookmarkStateLD.value = Pair(it, false)
            }
            sharedModel.favPayloadLD.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, it, false)
        }
    }
}
