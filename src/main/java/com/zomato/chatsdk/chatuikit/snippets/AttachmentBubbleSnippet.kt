/*
 * Shows how many media items the bubble's data holds, in a text view added at construction, and
 * refreshes that count each time attachmentBubbleData is set.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.ClickDispatcher
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData

/** A message bubble holding attached media; a tap hands the media on to [interaction]. */
class AttachmentBubbleSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    data class AttachmentBubbleData(val mediaList: List<LocalMediaItemData>? = null)

    interface Interaction {
        fun onMediaClicked(mediaList: List<LocalMediaItemData>?)
    }

    private val countView = TextView(context).also { addView(it) }

    var interaction: Interaction? = null

    var attachmentBubbleData: AttachmentBubbleData? = null
        set(value) {
            field = value
            // Null data and a null list both show 0; a list of three items shows "3".
            countView.text = (value?.mediaList?.size ?: 0).toString()
        }

    init {
        // The click listener is a ClickDispatcher that is given this view; what happens on a tap
        // is decided there.
        setOnClickListener(ClickDispatcher(this, 17))
    }
}
