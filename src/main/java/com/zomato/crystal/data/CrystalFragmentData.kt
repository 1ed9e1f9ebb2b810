package com.zomato.crystal.data

import java.io.Serializable

/** What the host hands the tracking page: the order it tracks. */
data class CrystalFragmentData(
    val tabId: String? = null,
    val orderId: String? = null,
) : Serializable
