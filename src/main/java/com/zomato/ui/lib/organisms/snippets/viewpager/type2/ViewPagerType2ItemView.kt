package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** One page of a type-2 pager: a card ([cardContainer]) that shrinks on a tap. */
class ViewPagerType2ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewPagerType2ScaleHelper {

    var cardContainer: View? = FrameLayout(context).also { addView(it) }

    override val viewHolder: View?
        get() = cardContainer
}
