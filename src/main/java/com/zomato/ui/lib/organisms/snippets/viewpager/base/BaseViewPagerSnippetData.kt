package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A pager snippet's data: its pages and whether it turns them by itself (off once the user touches it). */
open class BaseViewPagerSnippetData(
    @Expose @SerializedName("items") var items: List<UniversalRvData>? = null,
    @Expose @SerializedName("should_auto_scroll") private var autoScroll: Boolean? = true,
) : BaseSnippetData(), UniversalRvData {

    fun shouldAutoScroll(): Boolean = autoScroll != false

    fun setShouldAutoScroll(value: Boolean) {
        autoScroll = value
    }
}
