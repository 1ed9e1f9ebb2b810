package com.zomato.android.zcommons.baseClasses

/** A screen that takes a back press first; true when it consumed the press. */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
