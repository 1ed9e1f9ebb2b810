package com.zomato.chatsdk.utils

/** How many reconnect attempts a callback screen allows before it disconnects from MQTT. */
object ChatSdkConfigs {
    @JvmStatic
    var mqttReconnectThreshold: Int = 5
}
