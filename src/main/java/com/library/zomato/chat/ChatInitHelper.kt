package com.library.zomato.chat

import com.zomato.chatsdk.chatcorekit.init.ChatSdkFetchTokenData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Starts support chat for the user: fetches the chat token from the server; retry fetches it again. */
class ChatInitHelper {
    /** The token of the last fetch that the server answered; null until then. */
    @Volatile
    var token: ChatSdkFetchTokenData? = null

    fun retryInit() {
        CoroutineScope(Dispatchers.IO).launch {
            UnifiedChatHelper.fetchChatToken()?.let { token = it }
        }
    }
}
