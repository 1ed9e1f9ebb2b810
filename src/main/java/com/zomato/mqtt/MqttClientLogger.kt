/*
 * Passes k_2 log calls on to the client's logger as error-level calls; a and c forward, b drops
 * its message, and a null client.logger drops every call.
 */
package com.zomato.mqtt

import org.eclipse.paho.android.service.k_2

class MqttClientLogger(val client: ZMqttClient) : k_2 {

    override fun a(tag: String, message: String) {
        val logger = client.logger
        if (logger != null) {
            logger.e(tag, message, null)
        }
    }

    override fun b(tag: String, message: String) {
        // Messages of this kind are not forwarded
    }

    override fun c(tag: String, message: String, exception: Exception?) {
        val logger = client.logger
        if (logger != null) {
            logger.e(tag, message, exception)
        }
    }
}
