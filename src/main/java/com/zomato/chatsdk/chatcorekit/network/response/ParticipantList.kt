package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A conversation's participants, as the participants API answers. */
data class ParticipantList(
    @SerializedName("participants") val participants: List<Participant>? = null,
) : Serializable

data class Participant(
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("client_id") val clientId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("photo_url") val photoUrl: String? = null,
    @SerializedName("presence") val presence: Presence? = null,
) : Serializable

/** Where a participant's presence is published, and what it last was. */
data class Presence(
    @SerializedName("current_status") val currentStatus: PresenceStatus? = null,
    @SerializedName("pubsub_info") val presencePubsubInfo: PubsubInfo? = null,
) : Serializable

/** status 1 is online; otherwise lastSeenTime (epoch seconds) says when they were last seen. */
data class PresenceStatus(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("last_seen_time") val lastSeenTime: Long? = null,
) : Serializable
