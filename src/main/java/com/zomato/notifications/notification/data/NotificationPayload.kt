package com.zomato.notifications.notification.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One received push: what the notification shows, where a tap leads, and how it is tracked. */
class NotificationPayload(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("track_id") val trackId: String? = null,
    @SerializedName("channel_id") val channelId: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("ticker") val ticker: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("intent_data") val intentData: String? = null,
    @SerializedName("action_properties") val actionProperties: Map<String, String>? = null,
    @SerializedName("track_extras") val trackExtras: Map<String, String>? = null,
    @SerializedName("primary_action") val primaryAction: NotificationAction? = null,
    @SerializedName("secondary_action") val secondaryAction: NotificationAction? = null,
    @SerializedName("tertiary_action") val tertiaryAction: NotificationAction? = null,
) : Serializable
