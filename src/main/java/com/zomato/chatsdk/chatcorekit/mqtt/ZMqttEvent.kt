/*
 * Events the chat's MQTT connection reports; the object cases carry no data, while the class cases
 * carry a failure cause or state flags.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

/** What the chat's MQTT connection reports to its observers. */
sealed class ZMqttEvent {
    object Connecting : ZMqttEvent()
    object Connected : ZMqttEvent()
    class ConnectionFailure(val throwable: Throwable? = null) : ZMqttEvent()
    /**
     * shouldUpdate defaults to true when not given.
     */
    class ConnectionStateChanged(val isConnected: Boolean, val shouldUpdate: Boolean = true) : ZMqttEvent()
    class ConnectionLost(val throwable: Throwable? = null) : ZMqttEvent()
    object Disconnected : ZMqttEvent()
    class TimerUpdate(val isTimerActive: Boolean, val shouldUpdateTimer: Boolean = true) : ZMqttEvent()
}
