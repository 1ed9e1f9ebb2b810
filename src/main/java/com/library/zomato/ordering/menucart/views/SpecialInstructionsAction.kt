/*
 * Passes a special instructions result straight to the fragment for it to apply.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult

class SpecialInstructionsAction(private val fragment: BaseCartFragment) : Function1<SpecialInstructionResult, Unit> {
    override fun invoke(specialInstructions: SpecialInstructionResult) {
        fragment.setSpecialInstructions(specialInstructions)
    }
}
