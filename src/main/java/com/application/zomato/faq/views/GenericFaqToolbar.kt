package com.application.zomato.faq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ZTimelineProgressStepper

/** The faq pages' toolbar: a left action (back) and a right button, each reported to its owner, and a progress stepper. */
class GenericFaqToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The toolbar's right button was tapped. */
    interface Interaction {
        fun onToolbarButtonClicked()
    }

    /** The toolbar's left action was tapped. */
    interface Listener {
        fun onLeftActionClicked()
    }

    class Model(val leftAction: ButtonData?, val rightButton: ButtonData?)

    var interaction: Interaction? = null
    var listener: Listener? = null
    var model: Model? = null

    val progressStepper = ZTimelineProgressStepper(context).also { addView(it) }
}
