/*
 * Holds a nullable NotificationDisplayer and a ChannelInfoProvider, which
 * NotificationsRegistry.parserDependencies keeps.
 */
package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.channels.ChannelInfoProvider

class ParserDependencies(val presenter: NotificationDisplayer?, val notificationChannelInfoProvider: ChannelInfoProvider)
