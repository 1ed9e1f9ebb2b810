// Stands in for Firestore's function type under its shrunk name (e_2): apply maps an input to an output.
package com.google.firebase.firestore.util

interface e_2<I, O> {
    fun apply(input: I): O
}
