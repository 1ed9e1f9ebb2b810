package com.zomato.ui.lib.atom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** A text link: underlined text that takes clicks, hidden while it has no text. */
class ZLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isClickable = true
    }

    companion object {
        /** Binds [text] to [button], hiding it for empty text; a non-zero [color] (ARGB) colours it and a non-zero [size] (px) sizes it. */
        @JvmStatic
        fun bindLinkText(button: ZLinkButton?, text: String?, color: Int, size: Int) {
            button ?: return
            button.text = text
            button.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (color != 0) button.setTextColor(color)
            if (size != 0) button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size.toFloat())
        }
    }
}
