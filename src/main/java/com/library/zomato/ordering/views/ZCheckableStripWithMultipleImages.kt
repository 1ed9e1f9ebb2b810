package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

/** A strip with a check box and a row of images; a tap anywhere on the strip toggles the box. */
class ZCheckableStripWithMultipleImages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var checkableView: CompoundButton? = CheckBox(context).also { addView(it) }

    val imagesContainer = LinearLayout(context).also { addView(it) }
}
