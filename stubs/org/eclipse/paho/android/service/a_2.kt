// Stands in for the Paho Android service's alarm ping sender under its shrunk name (a_2): [a] is the connection it keeps alive, whose state ([Connection.i]) is asked to check for activity (a ping); a failure goes to the connection ([Connection.e]).
package org.eclipse.paho.android.service

import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttToken

class a_2(@JvmField var a: Connection? = null) {

    /** The connection the pings keep alive; the last failure is kept. */
    class Connection(@JvmField val i: ActivityCheck) {
        @JvmField
        var lastFailure: Exception? = null

        fun e(ex: Exception) {
            lastFailure = ex
            Log.d(TAG, "ping failed: $ex")
        }

        companion object {
            /** A connection whose activity check pings through [client]. */
            @JvmStatic
            fun of(client: MqttAsyncClient): Connection = Connection(ActivityCheck { listener -> client.checkPing(null, listener) })
        }
    }

    /** Sends a ping when one is due; null when none was sent. */
    fun interface ActivityCheck {
        fun a(listener: IMqttActionListener?): IMqttToken?
    }

    companion object {
        private const val TAG = "AlarmPingSender"

        /** The listener a ping's outcome goes to: it logs it. */
        @JvmStatic
        fun b(): IMqttActionListener = object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                Log.d(TAG, "ping sent")
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                Log.d(TAG, "ping failed: $exception")
            }
        }
    }
}
