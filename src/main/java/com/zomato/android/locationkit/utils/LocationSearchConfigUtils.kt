package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * Puts a picker config in a Bundle and reads it back; a Bundle without one gives the default
 * config.
 */
object LocationSearchConfigUtils {
    const val KEY_CONFIG = "location_search_starter_config"

    @JvmStatic
    fun toBundle(config: LocationSearchActivityStarterConfig): Bundle =
        Bundle().apply { putSerializable(KEY_CONFIG, config) }

    @JvmStatic
    fun fromBundle(bundle: Bundle?): LocationSearchActivityStarterConfig =
        bundle?.getSerializable(KEY_CONFIG) as? LocationSearchActivityStarterConfig
            ?: LocationSearchActivityStarterConfig()
}
