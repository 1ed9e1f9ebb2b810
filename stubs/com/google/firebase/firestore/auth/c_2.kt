// Stands in for Firestore's user under its shrunk name (c_2); Firestore is not served: a is the user's uid.
// A user listener (util/f_2) is handed one.
package com.google.firebase.firestore.auth

data class c_2(@JvmField val a: String?)
