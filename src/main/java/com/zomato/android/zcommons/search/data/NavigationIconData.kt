package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** An icon of a search page's header: its icon-font code, colours, tap action and scroll behaviour. */
open class NavigationIconData(
    @Expose @SerializedName("code") var code: String? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") var border: ColorData? = null,
    /** Shown only once the page scrolls (the page then loads further pages as it scrolls). */
    @Expose @SerializedName("show_icon_on_scroll") var shouldShowIconOnScroll: Boolean? = null,
    /** False keeps the icon's colour as the header collapses. */
    @Expose @SerializedName("change_color_on_scroll") var shouldChangeColorOnScroll: Boolean? = null,
    /** The icon's own colour. */
    @Expose @SerializedName("color") var color: ColorData? = null,
    /** For the back button: true hides it. */
    @Expose @SerializedName("should_hide_back_button") var shouldHideBackButton: Boolean? = null,
) : Serializable
