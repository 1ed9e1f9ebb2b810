package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A small rounded label: the tag's text (type 12, white by default) on its fill colour, with a
 * border when the tag has one. A tag with no text hides the view.
 */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    /** The tag last set, or null. */
    var tagData: TagData? = null
        private set

    init {
        val h = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        val v = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        setPadding(h, v, h, v)
    }

    fun setTagData(data: TagData?) {
        tagData = data
        ViewUtils2.setTextData(this, ZTextData.create(12, data?.tagText, textColor = R.color.sushi_white))
        if (visibility == View.VISIBLE) setBackgroundColorOrGradient(data)
    }

    fun setZTagDataWithVisibility(data: ZTagData?) = setTagData(data?.tagData)

    /**
     * Shows [data] (hidden when null), its text in [textColorRes]; its fill and border fall back to
     * [bgColorRes] and [borderColorRes] where it names none.
     */
    fun setTagDataWithColors(data: TagData?, bgColorRes: Int, textColorRes: Int, borderColorRes: Int) {
        tagData = data
        visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        ViewUtils2.setTextData(this, ZTextData.create(12, data.tagText, textColor = textColorRes))
        val fill = ViewUtils2.getColorFromData(context, data.tagColorData) ?: data.tagColor ?: ContextCompat.getColor(context, bgColorRes)
        val border = ViewUtils2.getColorFromData(context, data.borderColor) ?: ContextCompat.getColor(context, borderColorRes)
        background = GradientDrawable().apply {
            cornerRadius = data.cornerRadius?.let { ViewUtils2.floatDpToPx(it) } ?: resources.getDimension(R.dimen.sushi_spacing_micro)
            setColor(fill)
            setStroke(Math.max(1, ViewUtils2.dpToPx(1)), border)
        }
    }

    /** The tag's fill (grey 500 when it names none), rounded, with its border colour when given. */
    fun setBackgroundColorOrGradient(data: TagData?) {
        val fill = ViewUtils2.getColorFromData(context, data?.tagColorData) ?: data?.tagColor
            ?: ContextCompat.getColor(context, R.color.sushi_grey_500)
        val border = ViewUtils2.getColorFromData(context, data?.borderColor)
        val radius = data?.cornerRadius?.let { ViewUtils2.floatDpToPx(it) } ?: resources.getDimension(R.dimen.sushi_spacing_micro)
        background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(fill)
            if (border != null) setStroke(Math.max(1, ViewUtils2.dpToPx(1)), border)
        }
    }

    /** Tints the compound drawables (icons) in [color]. */
    fun setCompoundDrawableColor(color: Int) {
        compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    companion object {
        @JvmStatic
        fun setTagData(tag: ZTag?, data: TagData?) {
            tag?.setTagData(data)
        }
    }
}
