package com.zomato.commons.network

/** The state of a page or list load. */
enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    NO_CONTENT,
    INTERNET_NOT_AVBL
}
