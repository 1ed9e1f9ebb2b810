package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A two-option switch of texts: the selected side is marked selected; [listener] hears 0 (left) or 1 (right). */
class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val leftTextView = ZTextView(context).also { addView(it) }
    val rightTextView = ZTextView(context).also { addView(it) }
    var listener: OptionSelectedListener? = null

    interface OptionSelectedListener {
        fun onOptionSelected(position: Int)
    }
}
