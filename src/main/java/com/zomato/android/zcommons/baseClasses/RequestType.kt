package com.zomato.android.zcommons.baseClasses

/** Why a page's data is being requested. */
enum class RequestType {
    INITIAL,
    NORMAL,
    LOAD_MORE,
    PULL_TO_REFRESH,
    TAB_REFRESH,
    FILTER,
    FILTERS
}
