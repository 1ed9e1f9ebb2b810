package com.zomato.crystal.data

import java.io.Serializable

/** Asks the tracking page to close its picture-in-picture window. */
data class PipCloseEventData(val tabId: String? = null) : Serializable
