package com.zomato.ui.lib.organisms.snippets.viewpager.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One page of the type-3 view pager snippet: a title and a subtitle. */
class ViewPagerSnippetType3ItemData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
) : UniversalRvData, Serializable
