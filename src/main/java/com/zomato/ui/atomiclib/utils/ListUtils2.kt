/*
 * Null-safe reads under many names: each item getter returns list?.getOrNull(index), both string
 * helpers turn null into an empty string, and isNullOrEmpty counts null as empty.
 */
package com.zomato.ui.atomiclib.utils

/** Safe list reads: an index out of range or a null list gives null. */
object ListUtils2 {

    /**
     * A negative or too-large index gives null instead of throwing, so callers need no bounds
     * check.
     */
    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getItemSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getSafe(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun getSafeString(value: String?): String = value ?: ""

    @JvmStatic
    fun toNonNullString(value: String?): String = value ?: ""

    @JvmStatic
    fun isNullOrEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
