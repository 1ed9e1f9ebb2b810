package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A tag: an optional image before its text; each part is hidden when the tag has none. */
class ZImageTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val image = ZRoundedImageView(context)
    val text = ZTextView(context)
    private var textType = 12

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows [tagData]'s image and text; a null tag hides the view. */
    fun setTagData(tagData: TagData?) {
        if (tagData == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        ViewUtils2.setImageData(image, tagData.image)
        ViewUtils2.setTextData(text, ZTextData.create(textType, tagData.tagText))
    }

    fun bindTag(tagData: TagData?) = setTagData(tagData)

    /** Shows [tagData] with its image sized [width] x [height] px, [padding] px around the tag. */
    @JvmOverloads
    fun setImageTag(tagData: TagData?, width: Int, height: Int, padding: Int = 0) {
        image.layoutParams = (image.layoutParams as LayoutParams).apply {
            this.width = width
            this.height = height
        }
        setPadding(padding, padding, padding, padding)
        setTagData(tagData)
    }

    /** Gives the tag text the style of the given text type (see ZTextData types). */
    fun applyTagStyle(type: Int) {
        textType = type
        ZTextView.getTextSizeDimen(type).takeIf { it != 0 }?.let { text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, resources.getDimension(it)) }
    }
}
