package com.zomato.chatsdk.chatcorekit.utils

import com.zomato.commons.helpers.BasePreferencesManager

object ChatCoreUtils {
    /** The logged-in user's id, as the chat API takes it. */
    fun getUserId(): String = BasePreferencesManager.getUserId().toString()
}
