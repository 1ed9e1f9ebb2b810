// Stands in for a Firestore core object under its shrunk name (m) whose posted step (a) the merged runnables run;
// Firestore is not served and this stand-in holds no client, so its step only counts that it ran.
package com.google.firebase.firestore.core

class m {
    var runs = 0
        private set

    fun a() {
        runs++
    }
}
