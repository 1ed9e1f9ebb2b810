// Stands in for Firestore's local view changes under their shrunk name (j_2; Firestore is not served): a target's id
// ([a]), whether the view came from the cache ([b]), and the document keys it added ([c]) and removed ([d]).
package com.google.firebase.firestore.local

import com.google.firebase.firestore.model.h_2

class j_2(
    @JvmField val a: Int,
    @JvmField val b: Boolean,
    @JvmField val c: Set<h_2>,
    @JvmField val d: Set<h_2>
)
