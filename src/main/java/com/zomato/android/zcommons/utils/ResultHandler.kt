package com.zomato.android.zcommons.utils

/** A screen that restores its state from a saved result, and drops the refresh data it holds. */
interface ResultHandler {
    fun restoreFromSavedState()
    fun clearRefreshData()
}
