package com.application.zomato.bookmarks.views.snippets.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of a bookmark collection's action sheet (rename, delete, ...): its title and the action a tap runs. */
class BookmarkCollectionActionSnippetData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null,
) : UniversalRvData, Serializable
