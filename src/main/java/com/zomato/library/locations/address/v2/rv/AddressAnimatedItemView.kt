package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** A row of the address form whose [subtitleText] fades in when it is to be shown. */
class AddressAnimatedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val subtitleText = ZTextView(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(subtitleText)
    }
}
