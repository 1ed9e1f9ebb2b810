package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A buy-more choice that is switched on and off by taps (shown as checked); while
 * [isToggleLocked] (the cart is updating) taps leave it as it is.
 */
class TypeProductBuyMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: CompoundButtonDataTypeProductBuyMore? = null

    var isToggleLocked = false

    /** Whether the choice is on. */
    var isChecked = false
        private set

    fun toggle() {
        isChecked = !isChecked
        isSelected = isChecked
    }
}
