/*
 * Turns delivery instruction taps into view model actions. A tap on the card uses the card's own
 * click action, and a tap on an action button uses the item passed in.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionInteraction

class DeliveryInstructionsClickListener(
    private val fragment: BaseCartFragment
) : CartDeliveryInstructionInteraction {

    override fun onInstructionClicked(instructionData: CartDeliveryInstructionData) {
        // A null action is dropped here and never reaches handleAction.
        instructionData.clickAction?.let { action ->
            fragment.getViewModel()?.handleAction(action, null)
        }
    }

    override fun onInstructionActionClicked(instructionData: CartDeliveryInstructionData, item: ActionItemData?) {
        item?.let { action ->
            fragment.getViewModel()?.handleAction(action, null)
        }
    }
}
