package com.zomato.android.locationkit.utils

import android.os.Bundle

/**
 * The arguments of a picker fragment built from its config (the same Bundle as
 * [LocationSearchConfigUtils.toBundle]).
 */
object LocationStarterConfigHelper {
    @JvmStatic
    fun createBundle(config: LocationSearchActivityStarterConfig?): Bundle? =
        config?.let { LocationSearchConfigUtils.toBundle(it) }
}
