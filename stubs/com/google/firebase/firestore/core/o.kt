// Stands in for Firestore's query listener under its shrunk name (o) (Firestore is not served): a is the query it hears.
package com.google.firebase.firestore.core

class o(@JvmField val a: Query)
