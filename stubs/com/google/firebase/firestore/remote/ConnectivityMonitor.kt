// Stands in for Firestore's connectivity monitor (Firestore is not served): whether the network can be reached.
package com.google.firebase.firestore.remote

interface ConnectivityMonitor {
    enum class NetworkStatus { REACHABLE, UNREACHABLE }
}
