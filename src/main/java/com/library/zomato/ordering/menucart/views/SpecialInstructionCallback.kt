/*
 * A function object that applies or clears the cart's special instruction, depending on the
 * result's addedInstruction text.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import kotlin.jvm.internal.Lambda

internal class SpecialInstructionCallback(private val fragment: BaseCartFragment) :
    Lambda<Unit>(1),
    Function1<SpecialInstructionResult, Unit> {
    override fun invoke(p: SpecialInstructionResult) {
        // Only null or "" clears the instruction. Whitespace-only text such as " " still counts as
        // added and is applied.
        if (!p.addedInstruction.isNullOrEmpty()) {
            fragment.viewModel?.applySpecialInstruction(p, false)
        } else {
            fragment.viewModel?.clearSpecialInstruction()
        }
    }

}
