package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a vote: its status and message, and the nomination with its vote count now. */
class VoteApiData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("nomination_id") @Expose val nominationId: String? = null,
    @SerializedName("votes") @Expose val votes: Int? = null,
) : Serializable
