/*
 * Implements the chat core kit's communicator by answering its calls from stored preferences,
 * network constants and the unified chat helper. Most members first call ChatSdk.getCommunicator()
 * and discard the result. That makes the call matter only for the ChatSdkInitializationException
 * it may throw, which those members declare. Several session, push and tracking hooks do nothing
 * beyond that call. The user name, user id, client id, context and clearCache skip it.
 */
package com.zomato.chatsdk.init

import android.app.Application
import com.application.zomato.network.NetworkConstants
import com.google.gson.Gson
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.init.ChatCoreKitCommunicator
import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.logging.CommonsLogger

class ChatSdkInitImpl : ChatCoreKitCommunicator {

    @Throws(ChatSdkInitializationException::class)
    override fun startSession(
    ) {
        // The result is unused, so a session start has no effect here other than an exception
        // raised by the lookup.
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun stopSession(
    ) {
        ChatSdk.getCommunicator()
    }

    override val gson: Gson
        get() = ChatSdk.gson

    override val clientId: Int
        get() = BasePreferencesManager.getInt("chat_sdk_client_id", -1)

    @Throws(ChatSdkInitializationException::class)
    override fun registerPush() {
        ChatSdk.getCommunicator()
    }

    @get:Throws(ChatSdkInitializationException::class)
    override val networkVersion: Int
        get() {
            ChatSdk.getCommunicator()
            // The lookup runs first, so the network version is only returned once the lookup has
            // not thrown.
            return NetworkConstants.networkVersion
        }

    @Throws(ChatSdkInitializationException::class)
    override fun clearSession(
    ) {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun setUserName(name: String) {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun loadChatConfig() {
        ChatSdk.getCommunicator()
        // The flag defaults to false, so the second lookup runs only after chat_config_enabled has
        // been stored as true.
        if (BasePreferencesManager.getBoolean("chat_config_enabled", false)) {
            ChatSdk.getCommunicator()
        }
    }

    /**
     * The body is empty and there is no communicator lookup, so this call cannot raise the
     * initialization exception.
     */
    override fun clearCache() {

    }

    @Throws(ChatSdkInitializationException::class)
    override fun prepareConfig() {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun onAppForeground() {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun onAppBackground() {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override suspend fun fetchChatToken(): ChatSdkFetchTokenData? {
        ChatSdk.getCommunicator()
        // The token comes from UnifiedChatHelper, and a null result is passed through to the
        // caller.
        return UnifiedChatHelper.fetchChatToken()
    }

    @get:Throws(ChatSdkInitializationException::class)
    override val stagingServer: String
        get() {
            ChatSdk.getCommunicator()
            // With the flag true and no stored server, this yields "aa101". With the flag false or
            // unset, it yields an empty string and the stored server is ignored.
            return if (BasePreferencesManager.getBoolean("chat_config_enabled", false)) {
                BasePreferencesManager.getString("chat_staging_server", "aa101")
            } else {
                ""
            }
        }

    @Throws(ChatSdkInitializationException::class)
    override fun getAppVersion() {
        ChatSdk.getCommunicator()
    }

    /**
     * Falls back to "Customer" when no user name has been stored.
     */
    override fun getUserName(): String = BasePreferencesManager.getString("chat_sdk_user_name", "Customer")

    override fun getUserId(): String = ChatCoreUtils.getUserId()

    @Throws(ChatSdkInitializationException::class)
    override fun getContext(): Application = ChatSdk.getApplication()

    @Throws(ChatSdkInitializationException::class)
    override fun logUiEvent(message: String?, uiType: String, uiEventType: String) {
        ChatSdk.getCommunicator()
        try {
            // valueOf is exact and case-sensitive. A uiType or uiEventType that does not match a
            // constant name throws before anything is logged.
            val type = UI_TYPE.valueOf(uiType)
            CommonsLogger.logUiEvent(UI_EVENT_TYPE.valueOf(uiEventType), type, message)
        } catch (e: IllegalArgumentException) {
            // A bad enum name is recorded as an exception instead of the UI event and is not
            // rethrown.
            CommonsLogger.logException(e)
        }
    }

    @Throws(ChatSdkInitializationException::class)
    override fun trackFragment(fragmentName: String) {
        ChatSdk.getCommunicator()
    }

    @Throws(ChatSdkInitializationException::class)
    override fun logError(e: Throwable) {
        ChatSdk.getCommunicator()
        // Reached only if the lookup above did not throw. Otherwise the original error is not
        // logged here.
        CommonsLogger.logException(e)
    }
}
