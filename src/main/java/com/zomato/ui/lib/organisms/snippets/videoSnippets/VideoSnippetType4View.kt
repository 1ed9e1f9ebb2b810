/*
 * Pairs a video snippet's data (an id and a click action) with a frame view that keeps that data
 * and an optional click callback.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class VideoSnippetDataType4(
    var id: String? = null,
    var clickAction: ActionItemData? = null
)

interface VideoSnippetType4Callback {
    /**
     * Receives the snippet's click action and an rvtag string, and either may be null.
     */
    fun onVideoSnippetType4Clicked(data: ActionItemData?, rvtag: String?)
}

class VideoSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var callback: VideoSnippetType4Callback? = null
) : FrameLayout(context, attrs, defStyleAttr) {
    var data: VideoSnippetDataType4? = null
}
