package com.zomato.feature

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Serves the app's remote feature flags as property delegates. A flag reads the value that
 * [flagValue] holds for its key, each time it is read; without one (or with one of another type)
 * it reads its default.
 */
open class ZomatoFeatureDelegate(private val flagValue: (String) -> Any? = { null }) {

    inner class BooleanFlag(val key: String, val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = flagValue(key) as? Boolean ?: default
    }

    inner class StringFlag(val key: String, val default: String) : ReadOnlyProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = flagValue(key) as? String ?: default
    }

    inner class LongFlag(val key: String, val default: Long) : ReadOnlyProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
            (flagValue(key) as? Number)?.toLong() ?: default
    }
}
