package com.zomato.chatsdk.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The chat's configuration as its host last set it; unset parts read as null, and readers fall back to their defaults. */
object ChatConfigs {

    /** The chat's colours. */
    data class ColorConfig(
        @Expose @SerializedName("accent_color") val accentColor: ColorData? = null,
        @Expose @SerializedName("disabled_control_state_color") val disabledControlStateColor: ColorData? = null,
    ) : Serializable

    /** Whether a message offers its actions (reply, copy …). */
    data class MessageInfoConfig(
        @Expose @SerializedName("should_enable_message_actions") val shouldEnableMessageActions: Boolean? = null,
    ) : Serializable

    /** The chat window's look: its bubble type. */
    data class ChatWindowConfig(
        @Expose @SerializedName("bubble_type") val bubbleType: String? = null,
    ) : Serializable

    @JvmStatic
    var colorConfig: ColorConfig? = null

    @JvmStatic
    var messageInfoConfig: MessageInfoConfig? = null

    @JvmStatic
    var chatWindowConfig: ChatWindowConfig? = null

    /** The host's identity as the chat's commons config reports it; empty until the host sets it. */
    @JvmStatic
    var configKey: String = ""

    @JvmStatic
    var trackingId: String = ""

    @JvmStatic
    var userAgent: String = ""

    @JvmStatic
    var appName: String = ""

    @JvmStatic
    var brandName: String = ""

    @JvmStatic
    var sessionToken: String = ""
}
