package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** An uploaded part and the ETag its upload returned. */
class CompleteUploadedPart(
    @SerializedName("part_number") val partNumber: Int,
    @SerializedName("etag") val eTag: String,
)
