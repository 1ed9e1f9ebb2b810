package com.library.zomato.ordering.menucart.helpers

/** Loading state of an item's customisations: loading, loaded, or failed. */
enum class CustomisationsProgressState {
    PROGRESS,
    READY,
    ERROR,
}
