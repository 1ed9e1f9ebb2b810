/*
 * Feeds data-only RemoteMessages to the app's AppPushService and checks what the notifications
 * kit, set up at application start, does with them. It checks the notification shown under its id
 * on its channel with a button from primary_action, and that each button's intent names its own
 * notification. It also checks that a push without content is neither shown nor tracked, and which
 * channels are registered. Receipts of pushes with a track_id are reported to the server from
 * AppServerRule, and NotificationsEndpoints.tracked lists them.
 */
package com.zomato.notifications.notification.parser

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.application.zomato.app.notifications.AppPushService
import com.google.firebase.messaging.RemoteMessage
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.notification.channels.ChannelNotRegisteredException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.NotificationsEndpoints
import testsupport.AppServerRule

/** A received push, through the kit the application installed at its start. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationBuilderTest {

    /**
     * A getter, so each use fetches the notification manager of the current test's application.
     */
    private val manager get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @get:Rule
    val server = AppServerRule()

    /**
     * Each pair becomes a string entry in the bundle the RemoteMessage is built from, which is how
     * the push's data reaches the service.
     */
    private fun push(vararg data: Pair<String, String>) =
        AppPushService().onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } }))

    @Test
    fun pushIsShownOnItsChannelWithItsButtonAndItsReceiptIsTracked() {
        push(
            "id" to "7", "track_id" to "t7", "channel_id" to "orders", "title" to "On the way",
            "message" to "Your rider picked up the order",
            "primary_action" to """{"text":"Track","click_action":{"type":"deeplink","data":{"url":"app://order/7"}}}""",
        )
        // The notification is posted under the push's id, so id 7 is looked up as notification 7.
        val shown = shadowOf(manager).getNotification(7)
        assertNotNull(shown)
        assertEquals("orders", shown.channelId)
        assertEquals("On the way", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(1, shown.actions.size)
        assertEquals("Track", shown.actions[0].title.toString())
        // The receipt is recorded as a pair of track id and status.
        assertEquals(listOf("t7" to "received"), NotificationsEndpoints.tracked)
    }

    @Test
    fun eachNotificationsButtonCarriesItsOwnNotification() {
        for (id in listOf("7", "9")) push(
            "id" to id, "channel_id" to "orders", "title" to "Order $id", "message" to "On the way",
            "primary_action" to """{"text":"Track","click_action":{"type":"deeplink","data":{"url":"app://order/$id"}}}""",
        )
        // Both pushes have the same channel and button text. Only the id inside notification 9's
        // saved button intent tells them apart, so reusing one intent for both would fail here.
        val button = shadowOf(shadowOf(manager).getNotification(9).actions[0].actionIntent).savedIntent
        assertEquals(9, button.getIntExtra("notification_id", 0))
    }

    @Test
    fun emptyPushIsNotShownAndUntrackedPushIsNotSent() {
        // This push has neither title, message nor track_id: nothing is posted and no receipt is
        // sent.
        push("id" to "8", "channel_id" to "general")
        assertEquals(0, shadowOf(manager).size())
        assertTrue(NotificationsEndpoints.tracked.isEmpty())
    }

    @Test
    fun startMakesTheAppsChannelsAndAnUnknownChannelThrows() {
        val channels = NotificationsRegistry.parserDependencies!!.notificationChannelInfoProvider
        assertTrue(channels.isChannelEnabled("general"))
        assertTrue(channels.isChannelEnabled("orders"))
        assertEquals("general", channels.getDefaultChannelId())
        // runCatching captures the exception so its type can be checked. The unregistered channel
        // makes the check throw and is not created as a channel.
        val thrown = runCatching { channels.isChannelEnabled("nope") }.exceptionOrNull()
        assertTrue(thrown is ChannelNotRegisteredException)
        assertFalse(manager.notificationChannels.any { it.id == "nope" })
    }
}
