// Stands in for Firestore's target data under its shrunk name (c1; Firestore is not served): the target ([a]), its
// id ([b]), the sequence number it was listened at ([c]), why it is listened to ([d]), snapshot version ([e]), last
// limbo-free snapshot version ([f]) and resume token ([g]).
package com.google.firebase.firestore.local

import com.google.firebase.firestore.core.Target
import com.google.protobuf.ByteString

class c1(
    @JvmField val a: Target?,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: QueryPurpose,
    @JvmField val e: Long = 0,
    @JvmField val f: Long = 0,
    @JvmField val g: ByteString = ByteString.EMPTY
)
