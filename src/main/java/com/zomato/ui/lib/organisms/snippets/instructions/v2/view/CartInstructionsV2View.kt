package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's delivery instructions (v2); its button's action goes to [interaction]. */
class CartInstructionsV2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onCartInstructionButtonClicked(clickAction: ActionItemData?)
    }

    companion object {
        /** [view]'s button [buttonData] was tapped: its action goes to the view's interaction. */
        @JvmStatic
        fun onButtonClicked(view: CartInstructionsV2View, buttonData: ButtonData?) {
            view.interaction?.onCartInstructionButtonClicked(buttonData?.clickAction)
        }
    }
}
