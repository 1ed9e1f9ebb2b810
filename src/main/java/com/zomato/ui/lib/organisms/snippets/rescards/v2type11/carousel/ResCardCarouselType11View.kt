package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardDataType11

/** The media carousel of a restaurant card (v2 type 11): its pages go round, so any position falls on a page. */
class ResCardCarouselType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The card whose media the carousel shows. */
    var carouselData: ZV2ResCardDataType11? = null

    /** The page that [position] falls on, counted round the pages (-1 is the last); [position] itself with no pages. */
    fun getRealPosition(position: Int): Int {
        val count = carouselData?.mediaCarousel?.size ?: 0
        return if (count == 0) position else Math.floorMod(position, count)
    }
}
