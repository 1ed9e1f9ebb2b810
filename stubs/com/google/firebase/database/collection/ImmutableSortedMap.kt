// Stands in for firebase-database-collection's ImmutableSortedMap (not served): an unchanging copy of a map, its
// entries in key order.
package com.google.firebase.database.collection

import java.util.Collections
import java.util.TreeMap

class ImmutableSortedMap<K : Comparable<K>, V>(entries: Map<K, V>) : Iterable<Map.Entry<K, V>> {
    private val map: Map<K, V> = Collections.unmodifiableMap(TreeMap(entries))

    fun size(): Int = map.size

    override fun iterator(): Iterator<Map.Entry<K, V>> = map.entries.iterator()
}
