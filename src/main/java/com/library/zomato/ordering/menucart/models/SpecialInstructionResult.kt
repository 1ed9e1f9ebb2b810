package com.library.zomato.ordering.menucart.models

/** The special instruction the user saved for the restaurant; empty or null clears it. */
class SpecialInstructionResult(val addedInstruction: String?)
