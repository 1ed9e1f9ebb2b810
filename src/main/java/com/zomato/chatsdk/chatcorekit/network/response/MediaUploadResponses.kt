package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName

/** The uploads the server opened, in the order of the files asked for. */
class InitiateUploadData(@SerializedName("files") val filesList: List<InitiatedFile>? = null)

class InitiatedFile(
    @SerializedName("key") val key: String? = null,
    @SerializedName("upload_id") val uploadID: String? = null,
)

/** Where each part is to be put. */
class PartUploadData(@SerializedName("requests") val requests: List<PartUploadUrl>? = null)

class PartUploadUrl(
    @SerializedName("part_number") val partNumber: Int = 0,
    @SerializedName("url") val url: String? = null,
)
