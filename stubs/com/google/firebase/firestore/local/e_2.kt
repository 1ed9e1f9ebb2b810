// Stands in for Firestore's local write result under its shrunk name (e_2): a the batch id, b the changed documents.
package com.google.firebase.firestore.local

class e_2(@JvmField val a: Int, @JvmField val b: Any?)
