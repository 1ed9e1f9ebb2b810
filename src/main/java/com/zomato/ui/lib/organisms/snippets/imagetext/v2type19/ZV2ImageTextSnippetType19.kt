package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTag

/** An image container with a tag pinned across its lower edge. */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var currentData: V2ImageTextSnippetDataType19? = null
    val imageContainer = FrameLayout(context).also { addView(it) }
    val bottomTag = ZTag(context).also { addView(it) }

    companion object {
        /** Turns the image container one full circle when the data asks for it. */
        @JvmStatic
        fun startRotationIfEnabled(view: ZV2ImageTextSnippetType19) {
            if (view.currentData?.shouldRotateImage != true) return
            view.imageContainer.rotation = 0f
            view.imageContainer.animate().rotation(360f).setDuration(1000L).start()
        }
    }
}
