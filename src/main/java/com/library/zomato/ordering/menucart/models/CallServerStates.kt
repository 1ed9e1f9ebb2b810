package com.library.zomato.ordering.menucart.models

/** The states of a button that calls the server: waiting for a tap, the call under way, the call done. */
enum class CallServerStates(val value: Int) {
    IDLE(0),
    ACTIVE(1),
    COMPLETED(2),
}
