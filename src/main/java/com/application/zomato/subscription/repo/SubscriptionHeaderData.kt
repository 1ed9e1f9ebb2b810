package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The subscription page's header: its background media (an image is shown, other types hide it). */
data class SubscriptionHeaderData(
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
    @Expose @SerializedName("bottom_corner_radius") val bottomCornerRadius: Float? = null,
    @Expose @SerializedName("bottom_padding") val bottomPadding: Float? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: com.zomato.ui.atomiclib.data.text.TextData? = null,
    @Expose @SerializedName("navigation_header") val navigationHeaderData: com.zomato.android.zcommons.tabbed.data.NavigationHeaderData? = null,
    @Expose @SerializedName("should_hide_header") val shouldHideHeader: Boolean? = null,
    @Expose @SerializedName("is_status_bar_text_color_light") val isStatusBarTextColorLight: Boolean? = null,
) : Serializable
