package com.zomato.chatsdk.chatcorekit.mqtt

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttSubscription
import com.zomato.mqtt.ZMqttClient

/** Hands out the chat's one MQTT client, connecting it on first use. */
object MqttClientProvider {

    /** The broker the chat connects to; the host sets it. */
    @JvmStatic
    var serverUri: String = "tcp://localhost:1883"

    private var client: Client? = null

    @JvmStatic
    fun getClient(context: Context): Client =
        client ?: Client(ZMqttClient(serverUri, "chat-" + ChatCoreUtils.getUserId())).also { client = it }

    class Client(val mqttClient: ZMqttClient) {
        /** Listens on [subscriptions], connecting first with [credentials] when not yet connected. */
        fun subscribe(
            subscriptions: List<MqttSubscription>,
            owner: LifecycleOwner?,
            credentials: MqttCredentials,
            onSubscribed: (() -> Unit)?,
            onFailure: ((Throwable?) -> Unit)?,
        ) {
            try {
                if (mqttClient.client.isConnected) mqttClient.subscribe(subscriptions)
                else mqttClient.connect(credentials, subscriptions)
                onSubscribed?.invoke()
            } catch (e: Exception) {
                onFailure?.invoke(e)
            }
        }
    }
}
