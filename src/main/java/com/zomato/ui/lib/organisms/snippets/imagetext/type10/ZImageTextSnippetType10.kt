package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-text snippet type 10: its image sits in [imageContainer], whose start margin the lobby task sets. */
class ZImageTextSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val imageContainer: FrameLayout? = FrameLayout(context).also { addView(it) }
}
