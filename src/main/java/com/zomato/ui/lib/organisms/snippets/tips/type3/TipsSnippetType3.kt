package com.zomato.ui.lib.organisms.snippets.tips.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZCheckBox

/** Tip pills with a checkbox; a tap on the row flips the checkbox. */
class TipsSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val checkBox = ZCheckBox(context).also { addView(it) }
}
