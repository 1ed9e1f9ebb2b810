package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An image and text card (v2 type 32). */
class ImageTextSnippetV2Type32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted after a tap: the view leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: ImageTextSnippetV2Type32) {
            view.isPressed = false
        }
    }
}
