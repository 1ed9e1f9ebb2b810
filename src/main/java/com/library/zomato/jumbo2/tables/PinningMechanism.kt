package com.library.zomato.jumbo2.tables

/** How a certificate pinning check was reached, as the pinning metrics name it. */
enum class PinningMechanism {
    NORMAL_FLOW,
}
