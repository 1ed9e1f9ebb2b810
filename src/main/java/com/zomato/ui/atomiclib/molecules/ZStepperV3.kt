package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet

/** A stepper that, besides its steps, tells [interaction] when it is tapped as a whole. */
class ZStepperV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : ZStepper(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onStepperClicked()
    }

    init {
        setOnClickListener { interaction?.onStepperClicked() }
    }
}
