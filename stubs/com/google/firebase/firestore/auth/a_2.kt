// Stands in for Firestore's App Check token provider under its shrunk name (a_2); Firestore is not served: a holds the App Check provider once it is available.
package com.google.firebase.firestore.auth

class a_2 {
    @JvmField
    var a: com.google.firebase.appcheck.interop.a_2? = null
}
