// Stands in for Firestore's throttled forwarding executor under its shrunk name (h_2; Firestore is not served):
// each command takes a permit of [b] and gives it back once it has run.
package com.google.firebase.firestore.util

import java.util.concurrent.Semaphore

class h_2(maximumConcurrency: Int) {
    @JvmField val b = Semaphore(maximumConcurrency)
}
