package com.library.zomato.ordering.menucart.rv.data

/** Whether a menu item is marked as a favourite. */
enum class ToggleState {
    STATE_MARKED,
    STATE_UNMARKED,
}
