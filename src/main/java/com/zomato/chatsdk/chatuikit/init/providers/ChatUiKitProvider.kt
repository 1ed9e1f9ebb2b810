package com.zomato.chatsdk.chatuikit.init.providers

import com.zomato.ui.atomiclib.data.ColorData

/** What the chat UI kit asks of its host: colours, feature switches, and where its events and errors go. */
interface ChatUiKitProvider {
    val disabledControlColor: Int
    val accentColorValue: Int
    val accentColor: ColorData
    val isMessageActionsEnabled: Boolean
    val isBubbleTypeV2Enabled: Boolean
    val isBubbleTypeV2: Boolean

    fun logException(e: Exception, isFatal: Boolean)

    fun trackEvent(ename: String, map: java.util.HashMap<String, String>?)
}
