package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.view.View

/** A type-2 pager item whose card shrinks on a tap and is scaled back afterwards. */
interface ViewPagerType2ScaleHelper {
    /** The item's card, scaled back to full size. */
    val viewHolder: View?
}
