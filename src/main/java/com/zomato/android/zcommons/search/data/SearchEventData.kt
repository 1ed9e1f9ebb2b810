package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** A search page event: whether the aero bar shows, and [aeroBarData], whether it animates in. */
data class SearchEventData(
    val showAeroBar: Boolean = false,
    val aeroBarData: Boolean? = null,
) : Serializable
