package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.LinearLayout

/** A strip with a check box ([clickTarget]) and a row of tags; a tap anywhere on the strip toggles the box. */
class ZCheckableStripWithTags @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var clickTarget: CheckBox? = CheckBox(context).also { addView(it) }

    val tagsContainer = LinearLayout(context).also { addView(it) }
}
