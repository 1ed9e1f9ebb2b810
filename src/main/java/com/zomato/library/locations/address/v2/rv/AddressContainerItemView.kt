package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A field of the address form in a [container] whose background tells its state: outlined in red
 * while the field is in error, filled in red once it is marked.
 */
class AddressContainerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val container = FrameLayout(context)

    init {
        orientation = VERTICAL
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
