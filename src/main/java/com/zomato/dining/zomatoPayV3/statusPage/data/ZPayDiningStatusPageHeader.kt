package com.zomato.dining.zomatoPayV3.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The dining pay status page's header: the action its close button runs, when the page gives one. */
class ZPayDiningStatusPageHeader(
    @Expose @SerializedName("action_item_data") val actionItemData: ActionItemData? = null,
) : Serializable {

    // The page's collapsing header: its expanded form (colour and bottom bar), its collapsed form
    // (colour and icons) and the back icon over both.
    @Expose @SerializedName("expanded_header") var expandedHeader: ExpandedHeader? = null
    @Expose @SerializedName("collapsed_header") var collapsedHeader: CollapsedHeader? = null
    @Expose @SerializedName("icon") var iconData: IconData? = null

    class ExpandedHeader(
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("bottom_container") var bottomContainer: ZPayDiningStatusPageBottomContainer? = null,
    ) : Serializable

    class CollapsedHeader(
        @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
        @Expose @SerializedName("icons") var icons: List<IconData>? = null,
    ) : Serializable
}
