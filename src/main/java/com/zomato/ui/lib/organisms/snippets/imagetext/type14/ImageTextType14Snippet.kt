package com.zomato.ui.lib.organisms.snippets.imagetext.type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet type 14: its image sits in [imageContainer], whose start margin the lobby task sets. */
class ImageTextType14Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val imageContainer: FrameLayout? = FrameLayout(context).also { addView(it) }
}
