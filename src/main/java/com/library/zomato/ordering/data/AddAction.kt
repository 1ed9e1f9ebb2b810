package com.library.zomato.ordering.data

/** How a customisation sheet adds its item: as a new line, or repeating the last one. */
enum class AddAction {
    ADD_NEW,
    REPEAT_LAST
}
