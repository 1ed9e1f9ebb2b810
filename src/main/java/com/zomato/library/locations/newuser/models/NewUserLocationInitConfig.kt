package com.zomato.library.locations.newuser.models

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import java.io.Serializable

/** What the new-user location screen opens with: the location session and the picker's config. */
data class NewUserLocationInitConfig @JvmOverloads constructor(
    val sessionId: String? = null,
    val starterConfig: LocationSearchActivityStarterConfig? = null,
) : Serializable
