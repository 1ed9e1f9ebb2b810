package com.library.zomato.ordering.nitro.cart.instruction

import java.io.Serializable

/**
 * What the special-instructions sheet opens with: its title, the input's hint, the text under it,
 * the instruction typed before, the longest instruction allowed, where it was opened from, and the
 * postback params that go back with the instruction.
 */
data class OpenSpecialInstructionData(
    val title: String,
    val placeholder: String,
    val bottomText: String?,
    val instruction: String?,
    val maxTextLength: Int,
    val source: String?,
    val postbackParams: String?,
) : Serializable
