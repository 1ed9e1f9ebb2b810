// Stands in for Firestore's user listener under its shrunk name (f_2); Firestore is not served.
package com.google.firebase.firestore.util

import com.google.firebase.firestore.auth.c_2

interface f_2 {
    /** Told the user now signed in ([value]). */
    fun a(value: c_2?)
}
