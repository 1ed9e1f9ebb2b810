package com.zomato.chatsdk.utils.helpers

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.commons.logging.CommonsLogger

object ApiResponseHelper {
    /** Logs an answer that did not succeed, with its message. */
    fun validate(response: ChatCoreBaseResponse<*>?) {
        if (response?.status != ChatCoreApiStatus.SUCCESS) {
            CommonsLogger.log("chat api call failed: ${response?.message}")
        }
    }
}
