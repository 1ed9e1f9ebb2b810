package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.HighlightConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon with a pulsing highlight dot behind it, hidden once the icon is tapped. */
class IconDataWithHighlight(
    @Expose @SerializedName("icon") var iconData: IconData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("highlight_config") var highlightConfigData: HighlightConfigData? = null,
) : Serializable
