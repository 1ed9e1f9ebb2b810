package com.zomato.ui.android.recyclerViews.universalRV.models

import java.io.Serializable

/** The overlay of a list: loading, empty or error. */
open class UniversalOverlayData : Serializable
