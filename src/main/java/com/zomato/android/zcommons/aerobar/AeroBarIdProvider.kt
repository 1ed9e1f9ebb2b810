package com.zomato.android.zcommons.aerobar

/** Set by the screen on top while it is resumed: the search the aerobar's actions belong to. */
interface AeroBarIdProvider {
    fun getSearchId(): String?
}
