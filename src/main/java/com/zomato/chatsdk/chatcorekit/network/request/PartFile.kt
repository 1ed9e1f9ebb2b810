package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** One part of a file's upload, numbered from 1, and its size in bytes. */
class PartFile(
    @SerializedName("key") val key: String,
    @SerializedName("part_number") val partNumber: Int,
    @SerializedName("upload_id") val uploadId: String,
    @SerializedName("size") val size: Int,
    @SerializedName("url") val url: String?,
)
