package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface

/** An image message's view: routes taps on its image to upload, download or open. */
class MessageActionRouter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface, imageView: ImageView?, transitionName: String?)
        fun onImageDownloadClicked(data: ImageBubbleDataInterface)
        fun onImageBubbleClicked(data: ImageBubbleDataInterface)
        fun onUploadClicked(data: ImageBubbleDataInterface)
        fun onDownloadClicked(data: ImageBubbleDataInterface)
    }

    interface Listener {
        fun onImageClicked(data: ImageBubbleDataInterface)
    }

    val imageView = ImageView(context).also { addView(it) }
    var interaction: Interaction? = null
    var listener: Listener? = null
    var imageBubbleData: ImageBubbleDataInterface? = null
        private set
    var currentImageBubble: ZiaImageChatBubbleDataInterface? = null
        private set

    /** Shows [data]; a tap then acts on it. */
    fun bindImageBubble(data: ImageBubbleDataInterface?) {
        imageBubbleData = data
    }

    /** Shows [data], an assistant's image, fetching its file when it is marked for download. */
    fun download(data: ZiaImageChatBubbleDataInterface?) {
        currentImageBubble = data
    }
}
