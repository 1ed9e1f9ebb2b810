/*
 * Null-safe list checks like those in CollectionUtils: the four emptiness checks treat null as
 * empty, and the three lookups hand on to CollectionUtils.getItemAt, giving null for a null list
 * or an index outside it.
 */
package com.zomato.commons.helpers

/** Null-safe list checks and lookups. */
object ListUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isListEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = CollectionUtils.getItemAt(index, list)

    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = getItemAt(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = getItemAt(index, list)
}
