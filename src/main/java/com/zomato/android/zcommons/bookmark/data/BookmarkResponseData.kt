package com.zomato.android.zcommons.bookmark.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The bookmark API's answer: the id the server gave the bookmark. */
class BookmarkResponseData(
    @SerializedName("bookmark_id")
    val bookmarkId: String? = null
) : Serializable
