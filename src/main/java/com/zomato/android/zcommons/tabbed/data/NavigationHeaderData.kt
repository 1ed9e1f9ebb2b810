package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A page's navigation header: its title and the buttons at its right (the first one is shown). */
class NavigationHeaderData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_buttons") val rightButtons: List<ZButtonFontWithBadgeCountData>? = null,
    @Expose @SerializedName("bg_color") val bgColorData: com.zomato.ui.atomiclib.data.ColorData? = null,
    @Expose @SerializedName("left_icon") val leftIconData: com.zomato.ui.atomiclib.data.IconData? = null,
) : Serializable
