/*
 * Answers the chat UI kit's styling, feature and tracking queries. Colors come from
 * ChatConfigs.colorConfig through ChatUiKit.getColorFromData, falling back to bundled resources.
 * Feature flags are read from ChatConfigs message and window settings. Exceptions and events are
 * forwarded to ChatAnalyticsTracker.
 */
package com.zomato.chatsdk.init

import com.application.zomato.R
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.init.providers.ChatUiKitProvider
import com.zomato.chatsdk.utils.ChatConfigs
import com.zomato.ui.atomiclib.data.ColorData

class ChatUiProviderImpl : ChatUiKitProvider {
    /**
     * Uses the configured disabled color when getColorFromData yields one, otherwise the grey 300
     * resource.
     */
    override val disabledControlColor: Int
        get() = ChatUiKit.getColorFromData(ChatConfigs.colorConfig?.disabledControlStateColor)
            ?: ChatUiKit.getColorFromRes(R.color.sushi_grey_300)

    @get:Throws(ChatSdkInitializationException::class)
    override val accentColorValue: Int
        get() = ChatUiKit.getColorFromData(accentColor)
            ?: ChatUiKit.getColorFromRes(R.color.sushi_red_500)

    override fun logException(e: Exception, isFatal: Boolean) {
        ChatAnalyticsTracker.trackException(e, isFatal)
    }

    override fun trackEvent(ename: String, map: java.util.HashMap<String, String>?) {
        ChatAnalyticsTracker.trackEvent(ename, map)
    }

    @get:Throws(ChatSdkInitializationException::class)
    override val accentColor: ColorData
        get() = ChatConfigs.colorConfig?.accentColor ?: run {
            // This lookup runs only when no accent color is configured, before falling back to
            // ColorData("red","500").
            ChatSdk.getCommunicator()
            ColorData("red","500")
        }

    override val isMessageActionsEnabled: Boolean
        get() = ChatConfigs.messageInfoConfig?.shouldEnableMessageActions == true

    /**
     * Both bubble flags apply the same test and are true only when the window config's bubbleType
     * is exactly "bubble_type_v2".
     */
    override val isBubbleTypeV2Enabled: Boolean
        get() = ChatConfigs.chatWindowConfig?.bubbleType == "bubble_type_v2"

    override val isBubbleTypeV2: Boolean
        get() = ChatConfigs.chatWindowConfig?.bubbleType == "bubble_type_v2"
}
