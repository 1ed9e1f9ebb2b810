/*
 * Keeps the application and communicator that init receives and registers the UI kit's provider at
 * the same time. Until init has run, each getter throws ChatSdkInitializationException instead of
 * returning null, so init must come first.
 */
package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.init.ChatCoreKitCommunicator
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException

/** The chat SDK's entry: the app hands it its application and its communicator at start. */
object ChatSdk {
    /**
     * Null until init; getApplication and getContext throw while it is.
     */
    private var application: Application? = null
    private var communicator: ChatCoreKitCommunicator? = null

    val gson: Gson = Gson()

    @JvmStatic
    fun init(application: Application, communicator: ChatCoreKitCommunicator) {
        this.application = application
        this.communicator = communicator
        // Runs on every init call, after both fields have been set.
        com.zomato.chatsdk.chatuikit.init.ChatUiKit.init(ChatUiProviderImpl())
    }

    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getCommunicator(): ChatCoreKitCommunicator = communicator ?: throw ChatSdkInitializationException()

    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getApplication(): Application = application ?: throw ChatSdkInitializationException()

    /**
     * Returns the application itself, so it throws in the same case.
     */
    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getContext(): Context = getApplication()
}
