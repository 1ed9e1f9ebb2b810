package com.zomato.chatsdk.chatcorekit.tracking

/** The chat core's error log: exceptions go to the chat analytics table. */
object ChatCoreTracker {
    @JvmStatic
    fun logException(e: Throwable, isFatal: Boolean) = ChatAnalyticsTracker.trackException(e, isFatal)
}
