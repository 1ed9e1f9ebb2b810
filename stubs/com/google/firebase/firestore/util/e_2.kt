// Stands in for Firestore's function under its shrunk name (e_2): apply maps a value to another.
package com.google.firebase.firestore.util

interface e_2<A, B> {
    fun apply(value: A): B
}
