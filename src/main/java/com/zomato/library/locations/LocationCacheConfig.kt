/*
 * Holds the location cache distance threshold, read once from Firebase Remote Config when this
 * object is first accessed.
 */
package com.zomato.library.locations

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object LocationCacheConfig {
    val locationCacheDistanceThreshold = FirebaseRemoteConfig.getInstance()
        .getLong("location_cache_distance_threshold")

    init {
        FirebaseRemoteConfig.getInstance().getBoolean("location_cache_use_location_cache")
    }
}
