package com.zomato.android.zcommons.filters.bottomsheet

/** How a filter joins the others applied: every AND filter must match, any one OR filter may. */
enum class FilterOptions {
    AND,
    OR
}
