package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * How a search page's header looks: its right icons, back (left) icon, text and background
 * colours. The page hands it to the auto-suggest page so that page's header matches.
 */
open class AutoSuggestionStateProviderData(
    @Expose @SerializedName("right_icons") var rightIcons: ArrayList<NavigationIconData>? = null,
    @Expose @SerializedName("left_icon") var leftIcon: NavigationIconData? = null,
    @Expose @SerializedName("text_color") var textColor: ColorData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("back_button_config") var backButtonConfig: NavigationIconData? = null,
    /** The header's title and subtitle (the location line's place when none). */
    @Expose @SerializedName("title") var title: TextData? = null,
    @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
    @Expose @SerializedName("should_hide_underline") var shouldHideUnderline: Boolean? = null,
    /** The title shows only once the page scrolls. */
    @Expose @SerializedName("should_show_header_on_scroll") var shouldShowHeaderOnScroll: Boolean? = null,
    @Expose @SerializedName("should_hide_header") var shouldHideHeader: Boolean? = null,
    @Expose @SerializedName("should_hide_location") var shouldHideLocation: Boolean? = null,
    @Expose @SerializedName("bg_gradient") var bgGradientColor: GradientColorData? = null,
) : Serializable
