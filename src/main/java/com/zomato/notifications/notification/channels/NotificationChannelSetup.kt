package com.zomato.notifications.notification.channels

interface NotificationChannelSetup {
    fun createChannels()
    fun getManager(): NotificationChannelManager
    /**
     * In the shown implementation this simply recreates the channels.
     */
    fun refreshChannels()
}
