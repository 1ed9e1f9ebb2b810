package com.zomato.android.zcommons.filters.utils

import android.content.Context

/** A screen that hands its context to a filter sheet; null when it has none (e.g. detached). */
interface FilterDialogContextProvider {
    fun getDialogContext(): Context?
}
