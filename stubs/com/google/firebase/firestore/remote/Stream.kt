// Stands in for Firestore's remote stream (Firestore is not served): the states a stream goes through.
package com.google.firebase.firestore.remote

interface Stream {
    enum class State { Initial, Starting, Open, Healthy, Error, Backoff }
}
