// Stands in for Firestore's background queue (Firestore is not served): [a] gains one permit for each task
// that has finished, so a waiter can count them.
package com.google.firebase.firestore.util

import java.util.concurrent.Semaphore

class BackgroundQueue {
    @JvmField
    val a = Semaphore(0)
}
