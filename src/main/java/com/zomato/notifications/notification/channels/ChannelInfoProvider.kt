/*
 * Reports whether a channel is enabled, throwing for an unknown id, and gives the default id.
 */
package com.zomato.notifications.notification.channels

interface ChannelInfoProvider {
    @Throws(ChannelNotRegisteredException::class)
    fun isChannelEnabled(id: String): Boolean
    fun getDefaultChannelId(): String
}
