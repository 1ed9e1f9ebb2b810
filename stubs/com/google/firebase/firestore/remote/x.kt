// Stands in for a Firestore remote class under its shrunk name (x) (Firestore isn't served): b_2 is the callback it
// keeps, a runs it.
package com.google.firebase.firestore.remote

class x {
    fun interface b_2 {
        fun a()
    }
}
