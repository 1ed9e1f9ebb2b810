package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Told of taps on a cart delivery instruction and on one of its actions. */
interface CartDeliveryInstructionInteraction {
    fun onInstructionClicked(instructionData: CartDeliveryInstructionData)
    fun onInstructionActionClicked(instructionData: CartDeliveryInstructionData, item: ActionItemData?)

    /** The instruction's top-right button, with its action. */
    fun onCartInstructionButtonClicked(instructionData: CartDeliveryInstructionData, item: ActionItemData?) =
        onInstructionActionClicked(instructionData, item)
}
