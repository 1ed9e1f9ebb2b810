// Stands in for Firebase Auth's internal auth provider under its shrunk name (a_2); Firebase Auth is not served
// (and sign-in is not rebuilt): c starts telling the credentials provider of token changes, and none ever come.
package com.google.firebase.auth.internal

interface a_2 {
    fun c()
}
