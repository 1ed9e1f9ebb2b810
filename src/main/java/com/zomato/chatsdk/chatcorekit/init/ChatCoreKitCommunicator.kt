/*
 * The host app's side of the chat core: the kit reaches it through ChatSdk.getCommunicator() for
 * sessions, config, identity, logging and the chat token.
 */
package com.zomato.chatsdk.chatcorekit.init

import android.app.Application
import com.google.gson.Gson

/** What the chat core kit asks of the host app. */
interface ChatCoreKitCommunicator {
    fun startSession()
    fun stopSession()
    val gson: Gson
    val clientId: Int
    fun registerPush()
    val networkVersion: Int
    fun clearSession()
    fun setUserName(name: String)
    fun loadChatConfig()
    fun clearCache()
    fun prepareConfig()
    fun onAppForeground()
    fun onAppBackground()
    /**
     * Suspends until the host answers with the token and its lifetime in seconds; the answer may
     * be null.
     */
    suspend fun fetchChatToken(): ChatSdkFetchTokenData?
    val stagingServer: String
    fun getAppVersion()
    fun getUserName(): String
    fun getUserId(): String
    fun getContext(): Application
    /**
     * ChatAnalyticsTracker.trackUiEvent forwards here the id and enum names of a UI event when
     * asked to log to the host.
     */
    fun logUiEvent(message: String?, uiType: String, uiEventType: String)
    fun trackFragment(fragmentName: String)
    fun logError(e: Throwable)
}
