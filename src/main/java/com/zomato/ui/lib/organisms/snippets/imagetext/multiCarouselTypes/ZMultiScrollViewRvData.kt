package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of several carousels; they scroll by themselves while [shouldAutoScroll] is on (a touch turns it off). */
class ZMultiScrollViewRvData(
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean = true,
) : UniversalRvData, Serializable
