/*
 * Bridges the notification kit to the app. Payloads arriving through onPayloadReceived are
 * filtered by shouldDisplay and passed to the registered presenter. Both content intents and
 * action taps become intents for HomeActivity that carry the deeplink as their data. Channel setup
 * goes to the registry's channel manager and runs again on every config change.
 */
package com.application.zomato.app.notifications

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.logging.CommonsLogger
import com.zomato.notifications.NotificationsRegistry
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.data.NotificationAction
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.reflect.Type

/**
 * The app's side of the notification kit: a received payload is shown unless it has nothing to
 * show, and taps open the home screen with the payload's deeplink.
 */
class AppNotificationsConfig(private val context: Context) : NotificationsConfig {

    override fun createContentIntent(notificationPayload: NotificationPayload): Intent =
        createIntent(null, notificationPayload.intentData)

    override fun createIntent(actionProperties: Bundle?, serializable: String?): Intent =
        Intent(context, HomeActivity::class.java).apply {
            // Needed because the context may be the application rather than an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null or empty string leaves the intent without data, so the home screen opens
            // plain.
            if (!serializable.isNullOrEmpty()) data = Uri.parse(serializable)
            actionProperties?.let { putExtras(it) }
        }

    override fun ensureChannels() {
        // Does nothing while the registry has no settings or channel manager.
        NotificationsRegistry.settings?.notificationChannelManager?.createChannels()
    }

    /**
     * Only the two click keys deserialize as ActionItemData; any other action key gets null.
     */
    override fun getDataType(action: String): Type? =
        if (action == "click_action" || action == "secondary_click_action") ActionItemData::class.java else null

    override val defaultChannelId: String get() = AppChannelProvider.DEFAULT_CHANNEL_ID

    override fun getSoundUri(channelId: String): Uri? = null

    override fun getVibrationPattern(channelId: String): LongArray? = null

    override fun handleAction(context: Context, notificationAction: NotificationAction) {
        // A click action that is not an ActionItemData, or whose actionData is not a String,
        // yields a null deeplink and so a plain home intent.
        val deeplink = (notificationAction.clickAction as? ActionItemData)?.actionData as? String
        context.startActivity(createIntent(null, deeplink))
    }

    override fun logNotificationError(msg: String) = CommonsLogger.log(msg)

    override fun onConfigChanged() = ensureChannels()

    override fun onNotificationDisplayed(notificationPayload: NotificationPayload) {}

    override fun onNotificationShown(notificationPayload: NotificationPayload) {}

    override fun onNotificationTracked(notificationId: String, trackAction: String?, isBlocked: Boolean, isTrackAllowed: Boolean) {}

    /** Shows the payload through the registered presenter, unless the config declines it. */
    override fun onPayloadReceived(notificationPayload: NotificationPayload) {
        // Compared with false, so a null answer from shouldDisplay still shows the payload.
        if (shouldDisplay(notificationPayload) != false) {
            NotificationsRegistry.parserDependencies?.presenter?.displayNotification(notificationPayload)
        }
    }

    /** A payload with neither title nor message has nothing to show. */
    override fun shouldDisplay(notificationPayload: NotificationPayload): Boolean? =
        !(notificationPayload.title.isNullOrEmpty() && notificationPayload.message.isNullOrEmpty())
}
