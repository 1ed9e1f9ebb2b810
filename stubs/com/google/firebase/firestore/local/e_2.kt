// Stands in for Firestore's local write result under its shrunk name (e_2): a the batch id, b the changed documents;
// a(batchId, documents) is the result of a read of local documents, b them in key order.
package com.google.firebase.firestore.local

import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.model.MutableDocument
import com.google.firebase.firestore.model.h_2

class e_2(@JvmField val a: Int, @JvmField val b: Any?) {
    companion object {
        @JvmStatic
        fun a(largestBatchId: Int, documents: Map<h_2, MutableDocument>): e_2 =
            e_2(largestBatchId, ImmutableSortedMap(documents))
    }
}
