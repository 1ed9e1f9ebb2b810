// Stands in for Firestore's field index (Firestore is not served), only its IndexOffset: how far a collection group's
// documents were indexed, as the read time (c), key (d) and largest batch id (e) of the last one; offsets compare in
// that order. NONE is the start; b gives the offset of a document, before any batch.
package com.google.firebase.firestore.model

class FieldIndex {
    open class IndexOffset(@JvmField val c: Long, @JvmField val d: h_2, @JvmField val e: Int) : Comparable<IndexOffset> {
        override fun compareTo(other: IndexOffset): Int = compareValuesBy(this, other, { it.c }, { it.d }, { it.e })

        companion object {
            @JvmField
            val NONE: IndexOffset = b_2(0L, h_2(emptyList()), -1)

            @JvmStatic
            fun b(document: g_2): IndexOffset = b_2(document.d, document.b, -1)
        }
    }
}
