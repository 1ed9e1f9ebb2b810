package com.zomato.chatsdk.chatcorekit.init

/** The chat SDK was used before the app initialised it. */
class ChatSdkInitializationException(message: String = "ChatSdk is not initialised") : Exception(message)
