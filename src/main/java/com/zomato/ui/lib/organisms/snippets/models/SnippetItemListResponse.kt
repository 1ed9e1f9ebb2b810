package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Snippet data that is a list of items of one snippet type. */
open class SnippetItemListResponse(
    @Expose @SerializedName("items") var itemList: List<UniversalRvData>? = null,
) : Serializable
