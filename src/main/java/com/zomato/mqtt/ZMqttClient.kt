/*
 * Wraps a Paho asynchronous client around one broker URI and client id, created once in the
 * constructor. connect builds the options from the credentials, installs a callback, and starts an
 * asynchronous connect. Its success listener subscribes to the topics. After an automatic
 * reconnect, the callback subscribes to the same list again. Errors thrown at once are caught
 * around each call, and asynchronous failures arrive in the listener. Both kinds go to
 * traceHandler, which also gets a note when the list is empty.
 */
package com.zomato.mqtt

import org.eclipse.paho.android.service.k_2
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/** The login a client connects with. */
class MqttCredentials(val userName: String?, val password: String?, val keepAliveTime: Int?)

/** A topic to listen on, at a quality of service from 0 to 2. */
class MqttSubscription(val topic: String, val qos: Int)

/** Where the client's traces go. */
interface ZMqttLogger {
    fun e(tag: String, message: String, exception: Exception?)
}

/** A client of the app's MQTT broker over Paho, tracing its failures through [traceHandler]. */
class ZMqttClient(serverUri: String, clientId: String) {

    var logger: ZMqttLogger? = null

    val traceHandler: k_2 = MqttClientLogger(this)

    /**
     * MemoryPersistence keeps the state of messages still in flight only in memory, so that state
     * is lost when the process ends.
     */
    val client = MqttAsyncClient(serverUri, clientId, MemoryPersistence())

    /** Connects with [credentials], then subscribes to [subscriptions]. */
    fun connect(credentials: MqttCredentials, subscriptions: List<MqttSubscription>) {
        // Each credential field changes Paho's default only when it is non-null; a null
        // keepAliveTime, for example, leaves the default keep-alive interval in place.
        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            credentials.userName?.let { userName = it }
            credentials.password?.let { password = it.toCharArray() }
            credentials.keepAliveTime?.let { keepAliveInterval = it }
        }
        // Catches exceptions thrown at once by setCallback or connect, for example when the client
        // is already connected or connecting; failures that come later arrive in onFailure
        // instead.
        try {
            client.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // The first connection is subscribed by onSuccess, and reconnect is false
                    // there, so the topics are not subscribed twice; only an automatic reconnect
                    // subscribes them again.
                    if (reconnect) subscribe(subscriptions)
                }
                override fun connectionLost(cause: Throwable?) {}
                override fun messageArrived(topic: String?, message: MqttMessage?) {}
                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) = subscribe(subscriptions)
                // The cast passes null for a Throwable that is not an Exception.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) =
                    traceHandler.c(TAG, "connect failed", exception as? Exception)
            })
        } catch (e: Exception) {
            traceHandler.c(TAG, "connect failed", e)
        }
    }

    fun subscribe(subscriptions: List<MqttSubscription>) {
        if (subscriptions.isEmpty()) return traceHandler.a(TAG, "nothing to subscribe to")
        try {
            // Both arrays are built from the same list in the same order, so index i pairs a topic
            // with its QoS: [("a",0),("b",1)] becomes ["a","b"] and [0,1].
            client.subscribe(subscriptions.map { it.topic }.toTypedArray(), subscriptions.map { it.qos }.toIntArray())
        } catch (e: Exception) {
            traceHandler.c(TAG, "subscribe failed", e)
        }
    }

    companion object {
        const val TAG = "ZMqttClient"
    }
}
