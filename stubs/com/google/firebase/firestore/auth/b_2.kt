// Stands in for Firestore's auth credentials provider under its shrunk name (b_2); Firestore is not served.
// a is the auth provider once it is available; e records a change of the signed-in user's token.
package com.google.firebase.firestore.auth

class b_2 {
    lateinit var a: com.google.firebase.auth.internal.a_2

    /** How many token changes were recorded. */
    var tokenChanges = 0
        private set

    fun e() {
        tokenChanges++
    }
}
