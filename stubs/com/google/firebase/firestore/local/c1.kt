// Stands in for Firestore's target data under its shrunk name (c1; Firestore is not served): the target ([a]), its
// id ([b]), sequence number ([c]), purpose ([d]), snapshot version ([e]), last limbo-free snapshot version ([f]) and
// resume token ([g]).
package com.google.firebase.firestore.local

class c1(
    @JvmField val a: Any?,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: Any?,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Any?
)
