// Stands in for Firestore's async event listener under its shrunk name (c_2): b the listener it
// hands events on to, c whether it is muted (a muted listener drops every later event).
package com.google.firebase.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException

class c_2<T>(@JvmField val b: Listener<T>) {
    @Volatile
    @JvmField
    var c: Boolean = false

    /** The wrapped listener: a is its event callback (a value, or the error that ended the query). */
    fun interface Listener<T> {
        fun a(value: T?, error: FirebaseFirestoreException?)
    }
}
