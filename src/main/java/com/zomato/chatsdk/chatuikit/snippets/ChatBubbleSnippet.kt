package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaImageChatBubbleDataInterface

/** A message bubble: its padded container, and for an image message the image to open, upload or download. */
class ChatBubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The message a bubble shows, and the inner padding of its container in px. */
    data class BubbleData(val messageId: String? = null, val startPadding: Int = 0, val endPadding: Int = 0)

    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface)
        fun onImageDownloadClicked(data: ImageBubbleDataInterface)
        fun onImageDownloadClicked(data: ZiaImageChatBubbleDataInterface)
    }

    interface InteractionBridge {
        fun onImageBubbleClicked(bubbleData: BubbleData, clickMetadata: HashMap<String, String>?, messageId: String?)
    }

    val bubbleContainer = FrameLayout(context).also { addView(it) }
    var bubbleData: BubbleData? = null
    var clickMetadata: HashMap<String, String>? = null
    var interaction: Interaction? = null
    var interactionBridge: InteractionBridge? = null

    /** The image message shown, if this bubble is one. */
    var data: ImageBubbleDataInterface? = null
        private set
    val ziaImageData: ImageBubbleDataInterface?
        get() = data
    var imageBubbleData: ZiaImageChatBubbleDataInterface? = null
        private set

    fun bindData(data: ImageBubbleDataInterface?) {
        this.data = data
    }

    fun bindImageData(data: ZiaImageChatBubbleDataInterface?) {
        imageBubbleData = data
    }
}
