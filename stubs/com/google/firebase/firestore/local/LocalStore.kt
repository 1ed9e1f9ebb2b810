// Stands in for Firestore's local store (no registry serves Firestore): the persistence it writes through,
// the local views' document references, and the targets it holds, by target id and by target.
package com.google.firebase.firestore.local

import android.util.SparseArray
import com.google.firebase.firestore.core.Target

class LocalStore(@JvmField val persistence: Persistence) {
    @JvmField val localViewReferences = ReferenceSet()
    @JvmField val queryDataByTarget = SparseArray<TargetData>()
    @JvmField val targetIdByTarget = HashMap<Target, Int>()
}
