// Stands in for Firestore's target data under its shrunk name (c1): a the target, b its id, c the
// sequence number it was listened at, d why it is listened to.
package com.google.firebase.firestore.local

import com.google.firebase.firestore.core.r

class c1(@JvmField val a: r?, @JvmField val b: Int, @JvmField val c: Long, @JvmField val d: QueryPurpose)
