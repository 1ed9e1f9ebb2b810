package com.zomato.chatsdk.chatuikit.data

/** A bubble holding an image file that may still need uploading or downloading. */
interface ImageBubbleDataInterface {
    val imageNetworkState: ImageNetworkState?
    fun setShouldDownload(shouldDownload: Boolean)
}
