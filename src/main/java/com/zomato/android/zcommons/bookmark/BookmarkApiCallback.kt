package com.zomato.android.zcommons.bookmark

import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData

/** Result of a bookmark (mark or unmark) call; postData is what the caller sent along with it. */
interface BookmarkApiCallback {
    fun onBookmarkSuccess(bookmarkApiResponse: BookmarkResponseData, postData: Any?)
    fun onBookmarkError(postData: Any?)
}
