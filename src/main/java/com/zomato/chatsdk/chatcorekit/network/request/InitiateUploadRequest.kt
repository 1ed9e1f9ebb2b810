package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.SerializedName

/** Opens one multipart upload for each file. */
class InitiateUploadRequest(@SerializedName("files") val files: List<MediaFile>)
