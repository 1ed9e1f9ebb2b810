package com.library.zomato.ordering.fab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** How the menu's floating button looks, and how often its tour tooltip may show. */
data class MenuFabButtonData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("tooltip_config") val tooltipConfig: TooltipConfig? = null,
) : Serializable {

    /** The tooltip shows again only [tooltipTtlInDays] days after it was last shown; 0 turns it off. */
    data class TooltipConfig(
        @Expose @SerializedName("tooltip_ttl_in_days") val tooltipTtlInDays: Long? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
    ) : Serializable
}
