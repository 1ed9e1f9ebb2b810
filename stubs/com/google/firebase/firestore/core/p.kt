// Stands in for Firestore's query view under its shrunk name (p) (Firestore is not served): a is its query, b the
// target id the sync engine listens to it under.
package com.google.firebase.firestore.core

class p(@JvmField val a: Query, @JvmField val b: Int)
