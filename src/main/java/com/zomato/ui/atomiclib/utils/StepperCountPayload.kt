package com.zomato.ui.atomiclib.utils

/** A list payload with a stepper's new count and the price label to show with it (null: none). */
data class StepperCountPayload(val priceText: String?, val count: Int)
