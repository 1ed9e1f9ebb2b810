package com.zomato.ui.lib.organisms.snippets.instructions.v1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The cart's delivery instructions (v1) to pick from; a picked one goes to [interaction]. */
class CartDeliveryInstructionsV1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onInstructionSelected(data: CartDeliveryInstructionData?)
    }
}
