// Stands in for Firestore's abstract stream under its shrunk name (a_2; Firestore is not served): its state ([i])
// and whether it is open ([c]: open or healthy).
package com.google.firebase.firestore.remote

open class a_2 : Stream {
    @JvmField var i: Stream.State = Stream.State.Initial

    fun c(): Boolean = i == Stream.State.Open || i == Stream.State.Healthy
}
