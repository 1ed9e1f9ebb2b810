package com.zomato.library.locations

import android.os.AsyncTask

import com.google.android.play.core.appupdate.d_2

/**
 * Notifies the listener once the wait is over, unless the task was deactivated meanwhile.
 */
internal class LocationTimeoutTask(private val locationListener: ZomatoLocationListener) :
    AsyncTask<Void?, Void?, Void?>() {

    /**
     * Cleared by ZomatoLocationManager when a newer timeout task replaces this one.
     */
    var active = true

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            // If interrupted, the wait ends early and onPostExecute still runs.
            Thread.sleep(5000L)
        } catch (e: InterruptedException) {
            d_2.u_2?.logException(e)
        }

        return null
    }

    override fun onPostExecute(result: Void?) {
        // Runs on the main thread after the wait.
        if (active) {
            locationListener.onTimeout()
        }
    }
}
