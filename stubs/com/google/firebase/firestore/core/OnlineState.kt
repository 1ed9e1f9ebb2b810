// Stands in for Firestore's online state (Firestore is not served): unknown until the backend answers or a timer runs out.
package com.google.firebase.firestore.core

enum class OnlineState { UNKNOWN, ONLINE, OFFLINE }
