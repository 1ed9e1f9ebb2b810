package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.commons.helpers.BasePreferencesManager

object ChatCoreUtils {
    /** Whether the chat's MQTT connection is up, and whether its reply timer runs, as the screens last saw. */
    private var mqttConnected = false
    private var timerActive = false

    fun isMqttConnected() = mqttConnected
    fun setMqttConnected(connected: Boolean) { mqttConnected = connected }
    fun isTimerActive() = timerActive
    fun setTimerActive(active: Boolean) { timerActive = active }

    /** The logged-in user's id, as the chat API takes it. */
    fun getUserId(): String = BasePreferencesManager.getUserId().toString()

    /** The host's communicator, as handed to ChatSdk at start. */
    fun getCommunicator() = com.zomato.chatsdk.init.ChatSdk.getCommunicator()

    /** [value] as tracking fields: its JSON under "payload" (none for null). */
    @JvmStatic
    fun serialize(value: Any?): HashMap<String, String>? {
        value ?: return null
        return hashMapOf("payload" to com.google.gson.Gson().toJson(value))
    }
}
