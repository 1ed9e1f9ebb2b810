package com.zomato.crystal.data

/** The kinds of instruction sheets the tracking page opens, by the value the server and view model use. */
enum class InstructionBottomSheetType(val value: String) {
    COOKING_INSTRUCTION_BOTTOM_SHEET("cooking_instruction"),
}
