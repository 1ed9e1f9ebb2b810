// Stands in for Firestore's persistence layer: the delegate that the local store drops references and targets through.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.model.h_2

interface Persistence {
    val referenceDelegate: ReferenceDelegate
}

/** Keeps documents while a target or a local view refers to them. */
interface ReferenceDelegate {
    fun removeReference(key: h_2)

    fun removeTarget(targetData: TargetData)
}
