package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A restaurant card (v2 type 8); it shows pressed while a tap is handled. */
class ResCardSnippetV2Type8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
