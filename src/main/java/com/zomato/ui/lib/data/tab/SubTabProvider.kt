package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A home sub-tab: the page type it opens ([pageTypeEnum] reads it as a known kind). */
open class SubTabProvider(
    @Expose @SerializedName("page_type") var pageType: String? = null,
) : Serializable {
    val pageTypeEnum: PageTypeEnum
        get() = PageTypeEnum.fromId(pageType)
}
