/*
 * Wraps a FirebaseRemoteConfig, the shared instance unless one is passed, and returns it
 * unchanged.
 */
package com.zomato.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Holds the app's remote config. */
class FirebaseRemoteConfigHelper(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {
    fun getRemoteConfig(): FirebaseRemoteConfig = remoteConfig
}
