// Stands in for Firestore's target change under its shrunk name (v; Firestore is not served): the resume token [a],
// whether the target is current ([b]), and the keys added ([c]), modified ([d]) and removed ([e]).
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.model.h_2
import com.google.protobuf.ByteString

class v(
    @JvmField val a: ByteString,
    @JvmField val b: Boolean,
    @JvmField val c: h_2.KeySet,
    @JvmField val d: h_2.KeySet,
    @JvmField val e: h_2.KeySet,
)
