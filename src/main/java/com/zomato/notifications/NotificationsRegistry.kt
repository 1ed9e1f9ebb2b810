/*
 * Keeps process-wide notification state in one singleton. The app context, settings and parser
 * dependencies are set from outside. tag and tracker are re-derived from settings on every read,
 * so they give an empty string and null until settings is assigned. It also owns a main-looper
 * Handler for posting work after a random delay.
 */
package com.zomato.notifications

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zomato.notifications.init.NotificationTracker
import com.zomato.notifications.init.NotificationsSettings
import com.zomato.notifications.notification.parser.ParserDependencies
import kotlin.random.Random

object NotificationsRegistry {
    var appContext: Context? = null
    var settings: NotificationsSettings? = null
    var parserDependencies: ParserDependencies? = null

    val tag: String
        get() = settings?.tag ?: ""

    /**
     * The getter is renamed for the JVM because getTracker() below would otherwise clash with it.
     */
    val tracker: NotificationTracker?
        @JvmName("trackerOrNull") get() = settings?.tracker

    fun getTracker(): NotificationTracker? = tracker

    val mainHandler = Handler(Looper.getMainLooper())

    var maxDelaySeconds: Int = 600

    // Posts on the main thread after a random delay of at least one second, below maxDelaySeconds
    fun postWithRandomDelay(runnable: Runnable) {
        // The inner draw picks an upper bound and the outer draw picks a value below it. With 600,
        // an inner 10 gives a delay of 1 to 10 seconds, so short delays are favoured.
        // maxDelaySeconds must be at least 2, or nextInt(1, 1) throws.
        mainHandler.postDelayed(
            runnable,
            Random.Default.nextInt(1, Random.Default.nextInt(1, maxDelaySeconds) + 1) * 1000L,
        )
    }
}
