// Stands in for Firestore's document key under its shrunk name (h_2): a document's path, keys ordered
// segment by segment, a key before the longer keys it starts; c is the empty key set, whose a(key) gives a
// set with the key added.
package com.google.firebase.firestore.model

data class h_2(val segments: List<String>) : Comparable<h_2> {
    override fun compareTo(other: h_2): Int {
        for (i in 0 until minOf(segments.size, other.segments.size)) {
            val compare = segments[i].compareTo(other.segments[i])
            if (compare != 0) return compare
        }
        return segments.size.compareTo(other.segments.size)
    }

    companion object {
        @JvmField
        val c = KeySet(sortedSetOf())
    }

    /** An unchanging ordered set of keys. */
    class KeySet(private val keys: java.util.SortedSet<h_2>) : Iterable<h_2> {
        fun a(key: h_2): KeySet = KeySet(java.util.TreeSet(keys).apply { add(key) })

        /** The set without [key]. */
        fun remove(key: h_2): KeySet = KeySet(java.util.TreeSet(keys).apply { remove(key) })

        override fun iterator(): Iterator<h_2> = keys.iterator()
    }
}
