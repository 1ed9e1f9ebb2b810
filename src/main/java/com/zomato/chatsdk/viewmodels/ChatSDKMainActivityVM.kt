package com.zomato.chatsdk.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.mqtt.ZMqttClient

/**
 * The chat screen's connection state: messages come over MQTT, and after repeated failures the
 * screen polls instead, showing a network banner while neither works.
 */
class ChatSDKMainActivityVM : ViewModel() {

    var mqttClient: ZMqttClient? = null
    var mqttRetryCount = 0
    var isMqttConnected = false
    var isPollingActive = false
        private set
    private var chatActive = false
    val showNetworkBanner = MutableLiveData<Boolean>()

    /** Whether a conversation is open (the screen is showing it). */
    fun isChatActive(): Boolean = chatActive

    fun setChatActive(active: Boolean) {
        chatActive = active
    }

    /** Starts the conversation's session over: the connection is retried from scratch. */
    fun restartSession() {
        mqttRetryCount = 0
        isPollingActive = false
        reconnectMqtt()
    }

    fun startPolling() {
        isPollingActive = true
        showNetworkBanner.postValue(false)
    }

    fun reconnectMqtt() {
        val client = mqttClient?.client ?: return
        try {
            if (!client.isConnected) client.reconnect()
        } catch (e: Exception) {
            isMqttConnected = false
        }
    }
}
