package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image carousel of the v2 type-3 restaurant card; a posted press shows its pressed state. */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
