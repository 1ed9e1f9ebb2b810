package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button floating over the menu; a tap hands its click action to [handler]. */
class FloatingViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Runs the floating view's click action. */
    interface ActionHandler {
        fun handleAction(action: ActionItemData?)
    }

    var data: ButtonData? = null
    /** Named apart from View's own handler on the JVM. */
    @get:JvmName("getActionHandler")
    @set:JvmName("setActionHandler")
    var handler: ActionHandler? = null

    companion object {
        /** The step posted after a tap: the view leaves its pressed look. */
        @JvmStatic
        fun runPostedAction(view: FloatingViewType1) {
            view.isPressed = false
        }
    }
}
