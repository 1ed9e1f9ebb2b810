package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

/** A [ZTextView] that ends long text with an ellipsis after [maxLines] lines. */
open class ZTruncatedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
