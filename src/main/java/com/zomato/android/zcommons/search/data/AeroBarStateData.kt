package com.zomato.android.zcommons.search.data

import java.io.Serializable

/** Whether a search screen shows its aerobar; [data] is handed to AeroBarHelper.showAeroBar. */
class AeroBarStateData(val show: Boolean, val data: Boolean? = null) : Serializable
