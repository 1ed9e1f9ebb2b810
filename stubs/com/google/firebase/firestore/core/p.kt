// Stands in for Firestore's query view under its shrunk name (p; Firestore is not served): the query [a], its target
// id [b] and its view [c].
package com.google.firebase.firestore.core

class p(@JvmField val a: Query, @JvmField val b: Int, @JvmField val c: y)
