// Stands in for Firestore's reference set: the document keys that each target id refers to.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.model.h_2
import java.util.TreeSet

class ReferenceSet {
    private val keysById = HashMap<Int, TreeSet<h_2>>()

    fun addReference(key: h_2, targetId: Int) {
        keysById.getOrPut(targetId) { TreeSet() }.add(key)
    }

    fun removeReference(key: h_2, targetId: Int) {
        keysById[targetId]?.remove(key)
    }

    /** Drops every reference of [targetId]; returns the keys it held, in order. */
    fun removeReferencesForId(targetId: Int): Set<h_2> = keysById.remove(targetId) ?: emptySet()
}
