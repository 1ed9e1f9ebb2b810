// Stands in for Firestore's stream and its states (Firestore is not served).
package com.google.firebase.firestore.remote

interface Stream {
    enum class State { Initial, Starting, Open, Healthy, Error, Backoff }
}
