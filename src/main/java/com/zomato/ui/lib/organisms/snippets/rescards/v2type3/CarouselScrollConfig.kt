package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Whether a card's media carousel turns by itself, and every how many ms. */
open class CarouselScrollConfig(
    @Expose @SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = null,
    @Expose @SerializedName("interval") var interval: Long? = null,
) : Serializable
