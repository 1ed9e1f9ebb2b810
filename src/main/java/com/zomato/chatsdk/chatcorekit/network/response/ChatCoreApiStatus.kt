package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** How a chat API call ended. */
enum class ChatCoreApiStatus {
    @SerializedName("success") SUCCESS,
    @SerializedName("failed") FAILED,
    /** The call is under way (set on the app's side, never sent). */
    LOADING,
    /** The call failed before an answer came (set on the app's side). */
    ERROR,
    /** The server answered that the user is logged out. */
    @SerializedName("logout_user_error") LOGOUT_USER_ERROR,
}
