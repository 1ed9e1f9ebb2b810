package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A carousel gallery: its pages, whether it turns by itself (every [autoScrollInterval] ms) and
 * which page is shown. A tap on a page stops the auto-scroll.
 */
open class ZCarouselGalleryRvData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("items") var items: List<ZCarouselGalleryRvDataItem>? = null,
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = null,
    @Expose @SerializedName("auto_scroll_interval") var autoScrollInterval: Long? = null,
) : UniversalRvData, Serializable {
    @Transient
    var currentPosition: Int = 0
}
