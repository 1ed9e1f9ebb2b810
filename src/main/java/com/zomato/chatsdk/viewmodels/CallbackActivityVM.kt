package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.mqtt.ZMqttClient

/**
 * The callback screen's state: its MQTT connection, retried a few times when it drops, and the
 * callback request, which the user may retry.
 */
class CallbackActivityVM : ViewModel() {

    enum class RestartCallbackType { RETRY, CANCEL }

    var mqttClient: ZMqttClient? = null
    var reconnectAttempts = 0
    var isMqttConnecting = false
    var maxConnectionRetries = 3
    private var connectionRetries = 0
    val restartCallbackLiveData = MutableLiveData<RestartCallbackType>()

    fun canRetryConnection(): Boolean = connectionRetries < maxConnectionRetries

    fun retryConnection() {
        connectionRetries++
        isMqttConnecting = true
        try {
            mqttClient?.client?.reconnect()
        } catch (e: Exception) {
            isMqttConnecting = false
        }
    }

    fun disconnectMqtt() {
        isMqttConnecting = false
        try {
            mqttClient?.client?.takeIf { it.isConnected }?.disconnect()
        } catch (e: Exception) {
        }
    }

    /** Asks for the callback again (or cancels it); the screen observes [restartCallbackLiveData]. */
    fun restartCallback(type: RestartCallbackType) {
        connectionRetries = 0
        restartCallbackLiveData.postValue(type)
    }
}
