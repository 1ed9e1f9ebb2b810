package com.application.zomato.subscription.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** The subscription page's header: its background media (an image is shown, other types hide it). */
data class SubscriptionHeaderData(
    @Expose @SerializedName("bg_media") val bgMedia: Media? = null,
) : Serializable
