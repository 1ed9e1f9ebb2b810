package com.zomato.android.locationkit.utils

/**
 * What the location picker searches for.
 */
enum class SearchType {
    DEFAULT
}
