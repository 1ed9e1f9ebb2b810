package com.zomato.ui.lib.organisms.snippets.imagetext.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

/** An image over a text (type 3); its image is square, as wide as the snippet. */
class ZImageTextSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView = ImageView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    companion object {
        /** Run once the snippet is laid out: the image takes the snippet's width as its height. */
        @JvmStatic
        fun setTypeConfig(view: ZImageTextSnippetType3) {
            val width = view.measuredWidth
            if (width <= 0) return
            val params = view.imageView.layoutParams ?: return
            params.height = width
            view.imageView.layoutParams = params
        }
    }
}
