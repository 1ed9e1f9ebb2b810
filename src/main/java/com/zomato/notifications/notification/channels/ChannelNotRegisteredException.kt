package com.zomato.notifications.notification.channels

/** Asked about a channel id that was never created. */
class ChannelNotRegisteredException(val channelId: String) : Exception("Notification channel $channelId is not registered")
