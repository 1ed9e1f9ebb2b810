package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A carousel card with a large image and info below it; [data] is the card it shows and a tap on
 * it goes to an [ItemClickListener] with that data.
 */
class ZCarouselLargeImageWithInfoSnippetType29 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: Any? = null

    interface ItemClickListener {
        fun onType29ItemClicked(data: Any?)
    }
}
