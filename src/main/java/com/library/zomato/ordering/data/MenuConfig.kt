package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The menu's display settings as the menu response sends them; [arConfig] is the AR menu's. */
class MenuConfig(
    @SerializedName("ar_config") val arConfig: ArConfig? = null,
    /** The image a recommendation card shows while its own loads. */
    @SerializedName("fow_placeholder_url") val fowPlaceHolderUrl: String? = null,
) : Serializable {

    class ArConfig(@SerializedName("ar_screen_config") val arScreenConfig: ArScreenConfig? = null) : Serializable

    /** Whether the AR screen hides the logo and shows each card's position in its category. */
    class ArScreenConfig(
        @SerializedName("should_hide_logo") val shouldHideLogo: Boolean? = null,
        @SerializedName("should_show_card_count") val shouldShowCardCount: Boolean? = null,
    ) : Serializable
}
