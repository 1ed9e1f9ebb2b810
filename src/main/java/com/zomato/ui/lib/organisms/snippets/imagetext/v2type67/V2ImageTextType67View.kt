package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable

/** An image-text snippet (v2 type 67) that can be shown in its pressed (highlighted) state once laid out. */
class V2ImageTextType67View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shows the snippet pressed, after its next layout. */
    fun highlight() {
        post(ViewRunnable(this, 3))
    }
}
