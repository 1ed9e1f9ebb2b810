package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Asks for an upload URL for each part. */
class PartUploadRequest(@SerializedName("parts") val parts: List<PartFile>)
