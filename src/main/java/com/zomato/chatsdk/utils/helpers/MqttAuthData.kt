package com.zomato.chatsdk.utils.helpers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The MQTT login a chat screen is handed in its arguments. */
data class MqttAuthData(
    @SerializedName("username") val mqttUserName: String? = null,
    @SerializedName("password") val mqttPassword: String? = null,
    @SerializedName("keepalive") val keepAliveTime: Int? = null,
) : Serializable
