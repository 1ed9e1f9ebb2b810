/*
 * Receives the raw answer of an acknowledgement call sent to an ack URL.
 */
package com.zomato.crystal.repository

interface AckCallback {
    fun onSuccess(response: Any?)
}
