package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A text view that shows one icon-font glyph, given by its hex code point. */
open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The icon shown, or null. */
    var iconData: IconData? = null
        private set

    /** Shows [data]; with no icon the view is GONE. */
    fun setIconData(data: IconData?) {
        iconData = data
        ViewUtils2.setIconData(this, data)
    }

    fun setIconFontData(data: IconData?) = setIconData(data)

    fun bindIconData(data: IconData?) = setIconData(data)

    fun setIconData(data: ZIconData?) = setZIconData(data)

    fun setZIconData(data: ZIconData?) {
        iconData = data?.iconData
        ViewUtils2.setIconData(this, data)
    }

    /** Shows [code]'s glyph, or hides the view for a null or bad code. */
    fun setIconCode(code: String?) {
        val glyph = ViewUtils2.iconCodeToText(code)
        text = glyph
        visibility = if (glyph == null) View.GONE else View.VISIBLE
    }
}
