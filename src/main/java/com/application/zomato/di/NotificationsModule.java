/*
 * Builds the notification kit's settings and then wires them into the kit's shared registry.
 * provideNotificationsSettings must run first, because install reads the config and channel
 * manager back out of the settings it is given. Inside install, the registry receives the context
 * and settings before the parser dependencies, and the channels are created last.
 */
package com.application.zomato.di;

import android.content.Context;

import com.application.zomato.app.notifications.AppChannelProvider;
import com.application.zomato.app.notifications.AppFCMTokenUpdater;
import com.application.zomato.app.notifications.AppNotificationsConfig;
import com.application.zomato.app.notifications.NotificationKitTrackerImpl;
import com.google.gson.GsonBuilder;
import com.zomato.commons.network.BaseGsonParser;
import com.zomato.notifications.NotificationsRegistry;
import com.zomato.notifications.init.NotificationsSettings;
import com.zomato.notifications.notification.channels.NotificationChannelManager;
import com.zomato.notifications.notification.data.NotificationAction;
import com.zomato.notifications.notification.parser.NotificationActionJsonDeserializer;
import com.zomato.notifications.notification.parser.NotificationBuilder;
import com.zomato.notifications.notification.parser.ParserDependencies;

/**
 * The notification kit's settings: the app's config, channels, tracker and token sync. install
 * hands them to the kit's registry, registers the Gson its parser reads with and makes the channels.
 */
public final class NotificationsModule {

    /**
     * Used both as the settings' name and as the key the Gson in install is registered under.
     */
    public static final String TAG = "notifications";

    public NotificationsSettings provideNotificationsSettings(Context context) {
        AppNotificationsConfig config = new AppNotificationsConfig(context);
        NotificationChannelManager channels = new NotificationChannelManager(context, new AppChannelProvider(), config);
        return new NotificationsSettings(TAG, config, channels, new NotificationKitTrackerImpl(), false,
                new AppFCMTokenUpdater(), null);
    }

    public void install(Context context, NotificationsSettings settings) {
        // NotificationAction is read with its own deserializer; every other type uses Gson's
        // default handling.
        BaseGsonParser.register(TAG, new GsonBuilder()
                .registerTypeAdapter(NotificationAction.class, new NotificationActionJsonDeserializer()).create());
        NotificationsRegistry.INSTANCE.setAppContext(context);
        NotificationsRegistry.INSTANCE.setSettings(settings);
        // Reads the channel manager through the settings, so the parser dependencies and the
        // channel creation below share the same manager.
        NotificationChannelManager channels = settings.getNotificationChannelManager().getManager();
        NotificationsRegistry.INSTANCE.setParserDependencies(new ParserDependencies(
                new NotificationBuilder(context, settings.getNotificationsConfig()), channels));
        // Runs only after the registry already holds the context, the settings and the parser
        // dependencies.
        channels.createChannels();
    }
}
