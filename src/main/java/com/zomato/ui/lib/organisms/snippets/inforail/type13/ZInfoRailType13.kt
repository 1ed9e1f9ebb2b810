package com.zomato.ui.lib.organisms.snippets.inforail.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An info rail (type 13): a strip of text across the page. */
class ZInfoRailType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The step posted after a tap: the view leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: ZInfoRailType13) {
            view.isPressed = false
        }
    }
}
