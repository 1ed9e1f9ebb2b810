package com.zomato.chatsdk.chatuikit.data

/** An image bubble of the assistant's chat whose file is fetched when [shouldDownload] is set. */
interface ZiaImageChatBubbleDataInterface {
    var shouldDownload: Boolean
}
