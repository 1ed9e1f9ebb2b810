package com.zomato.android.locationkit.utils

/**
 * Where a picked location came from: the app's own list (INTERNAL) or the place search
 * (EXTERNAL).
 */
enum class ResultType {
    INTERNAL,
    EXTERNAL
}
