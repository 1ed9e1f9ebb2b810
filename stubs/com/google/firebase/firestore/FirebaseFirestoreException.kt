// Stands in for Firestore's exception (Firestore isn't served): an error with its status code.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code { OK, CANCELLED, UNKNOWN, UNAVAILABLE }
}
