package com.zomato.chatsdk.utils

/** How the chat screen copes with a failing MQTT connection: retries before polling, and whether it polls at all. */
object ChatSdkConfig {
    @JvmStatic
    var mqttMaxRetryCount: Int = 3

    @JvmStatic
    var isPollingFallbackEnabled: Boolean = true
}
