package com.library.zomato.ordering.menucart.repo

import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Marks a menu item as a favourite of the user, or unmarks it by its bookmark id. */
interface MenuBookmarkService {
    @FormUrlEncoded
    @POST("bookmarks/mark")
    fun mark(@Field("res_id") resId: Int, @Field("item_id") itemId: String): Call<BookmarkResponseData>

    @FormUrlEncoded
    @POST("bookmarks/unmark")
    fun unmark(@Field("res_id") resId: Int, @Field("item_id") itemId: String, @Field("bookmark_id") bookmarkId: String): Call<BookmarkResponseData>
}
