/*
 * Reads typed feature flags from Firebase Remote Config through property delegates. Each
 * BooleanFlag, LongFlag or StringFlag reads its key afresh on every property access, through the
 * shared read helper, which falls back to the flag's default.
 */
package com.zomato.feature

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Feature flags read from remote config. A flag the config holds no value for gives the default
 * that the code names.
 */
class ZomatoFeatureDelegate(val remoteConfig: FirebaseRemoteConfig) {

    private fun <T> read(key: String, default: T, convert: (com.google.firebase.remoteconfig.FirebaseRemoteConfigValue) -> T): T {
        val value = remoteConfig.getValue(key)
        // The static source means the config has neither a fetched nor an in-app default value for
        // the key, so the code's own default is returned.
        if (value.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) return default
        return try {
            convert(value)
        } catch (e: IllegalArgumentException) {
            default
        }
    }

    inner class BooleanFlag(val key: String, val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = read(key, default) { it.asBoolean() }
    }

    inner class LongFlag(val key: String, val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = read(key, default) { it.asLong() }
    }

    inner class StringFlag(val key: String, val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = read(key, default) { it.asString() }
    }
}
