/*
 * Gson models for the read-receipts API answer: the response wraps an events object whose read
 * list holds one ReadEvent per reader; every field is nullable, so a missing key stays null.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Who read a message, and when, as the read-receipts API answers. */
data class ReadReceiptsResponse(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("events") val events: ReadReceiptEvents? = null,
) : Serializable

data class ReadReceiptEvents(
    @SerializedName("read") val readEvents: List<ReadEvent>? = null,
) : Serializable

/**
 * clientId and timestamp arrive as strings here, unlike the Int clientId of Participant.
 */
data class ReadEvent(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("client_id") val clientId: String? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
) : Serializable
