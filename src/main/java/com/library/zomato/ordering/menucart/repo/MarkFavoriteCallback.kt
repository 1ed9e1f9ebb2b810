/*
 * Handles the result of a request to mark a menu item as a favourite, writing the outcome into the
 * shared menu-cart model. The post data is treated as the item id; when it is not a String, no
 * favourite payload is published.
 */
package com.library.zomato.ordering.menucart.repo

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.android.zcommons.bookmark.BookmarkApiCallback
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.commons.helpers.ResourceUtils

import kotlin.Pair

class MarkFavoriteCallback(val sharedModel: MenuCartSharedModelImpl,
                           val wasBookmarked: Boolean?) : BookmarkApiCallback {

    override fun onBookmarkError(postData: Any?) {
        // The error toast is set whether or not the post data is a usable id.
        sharedModel.errorToastLD.value = ResourceUtils.getString(R.string.error_try_again)
        (postData as? String)?.let {
            // On failure, the item's toggle is published in the unmarked state with the flag set
            // to true.
            sharedModel.favPayloadLD.value = MenuItemFavPayload(ToggleState.STATE_UNMARKED, it, true)
        }
    }

    override fun onBookmarkSuccess(bookmarkApiResponse: BookmarkResponseData, postData: Any?) {
        (postData as? String)?.let {
            // The bookmarked state is published as true only when wasBookmarked is false or null.
            if (wasBookmarked != true) {
                sharedModel.bookmarkStateLD.value = Pair(it, true)
            }
            val bookmarkId = bookmarkApiResponse.bookmarkId
            // The returned bookmark id is stored on the item only if the map holds that id;
            // otherwise nothing is stored.
            sharedModel.menuItemMap[it]?.bookmarkId = bookmarkId

            sharedModel.favPayloadLD.value = MenuItemFavPayload(ToggleState.STATE_MARKED, it, false)
        }
    }
}
