package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A tag of an image and a text whose width its screen animates (the text slides open or shut);
 * [bindTag] shows a [TagData] on the tag's colour with rounded corners.
 */
class ZAnimatedTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val image: ZRoundedImageView? = ZRoundedImageView(context)
    val text: ZTextView = ZTextView(context).apply { maxLines = 1 }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image)
        addView(text)
    }

    fun bindTag(data: TagData?) {
        ViewUtils2.setTextData(text, ZTextData.create(12, data?.tagText))
        ViewUtils2.setImageData(image, data?.image)
        val color = ViewUtils2.getColorFromData(context, data?.tagColorData) ?: run {
            background = null
            return
        }
        val radius = data?.cornerRadius?.let { ViewUtils2.floatDpToPx(it) } ?: (ViewUtils2.dpToPx(4).toFloat())
        ViewUtils2.setRoundedBackground(radius, color, this)
    }
}
