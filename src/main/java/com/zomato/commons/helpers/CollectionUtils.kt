/*
 * Null-safe shortcuts: emptiness checks treat a null collection as empty, index lookups return
 * null instead of throwing, the string helpers turn null into text, and toBundle copies a map into
 * an Android Bundle. Several names give the same result.
 */
package com.zomato.commons.helpers

import android.os.Bundle
import java.io.Serializable

/** Null-safe helpers over lists, strings and maps. */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isNotEmpty(collection: Collection<*>?): Boolean = !isEmpty(collection)

    /** The item at [index], or null when the list is null or the index is outside it. */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null

    /**
     * getOrNull, safeGet and getSafely hand on to getItemAt, so a negative or too-large index
     * gives null, e.g. index 3 of a 3-item list.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = getItemAt(index, list)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = getItemAt(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getItemAt(index, list)

    /**
     * This and the five helpers after it map null to "" and return any other string unchanged.
     */
    @JvmStatic
    fun getSafeString(value: String?): String = value ?: ""

    @JvmStatic
    fun getNonNullString(value: String?): String = value ?: ""

    @JvmStatic
    fun orEmpty(value: String?): String = value ?: ""

    @JvmStatic
    fun emptyIfNull(value: String?): String = value ?: ""

    @JvmStatic
    fun toNonNull(value: String?): String = value ?: ""

    @JvmStatic
    fun safeType(value: String?): String = value ?: ""

    /**
     * Unlike asString, a null value gives the text "null" here, since Kotlin's Any?.toString() is
     * used.
     */
    @JvmStatic
    fun toStringValue(value: Any?): String = value.toString()

    @JvmStatic
    fun asString(value: Any?): String? = value?.toString()

    @JvmStatic
    fun toText(value: Any?): String? = value?.toString()

    @JvmStatic
    fun formatBoolean(value: Boolean): String = value.toString()

    @JvmStatic
    fun getSaveAmountString(value: Any?): String = value?.toString() ?: ""

    /** A bundle holding each entry of [map], strings as strings and other values as serializables. */
    @JvmStatic
    fun toBundle(map: Map<String, *>?): Bundle {
        val bundle = Bundle()
        map?.forEach { (key, value) ->
            when (value) {
                // String is matched before Serializable because String is itself Serializable; a
                // boxed number such as an Int 5 goes through putSerializable, and any other value
                // is stored as its toString text.
                null -> bundle.putString(key, null)
                is String -> bundle.putString(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
