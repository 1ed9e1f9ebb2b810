package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ViewRunnable

/** One card of the restaurant card (v2 type 11) carousel; the card in focus is shown pressed once laid out. */
class CarouselCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Shows the card pressed, after its next layout. */
    fun highlight() {
        post(ViewRunnable(this, 5))
    }
}
