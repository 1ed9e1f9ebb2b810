package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A place the user bookmarked: its name and a line under it (its locality). */
class Bookmark(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("subtitle") var subtitle: String? = null,
) : Serializable

/** The server's answer: the user's bookmarks. */
class BookmarksResponse(
    @Expose @SerializedName("bookmarks") var bookmarks: List<Bookmark>? = null,
) : Serializable
