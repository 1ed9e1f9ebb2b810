// Stands in for Firestore's abstract stream under its shrunk name (a_2); Firestore is not served and its
// backend can't be reached: i is the stream's state, f() starts it (Initial to Starting; no connection
// opens here), d() says whether it started, c() whether it is open (open or healthy), a(state, status) closes it;
// c_2 is its callback.
package com.google.firebase.firestore.remote

import com.google.firebase.firestore.util.Assert

open class a_2 : Stream {
    @JvmField
    var i: Stream.State = Stream.State.Initial

    open fun f() {
        Assert.hardAssert(i == Stream.State.Initial, "Already started")
        i = Stream.State.Starting
    }

    /** Hears a message the server sent on the stream; the base stream keeps none. */
    open fun e(response: Any?) {}

    fun d(): Boolean = i == Stream.State.Starting || i == Stream.State.Open || i == Stream.State.Healthy

    fun c(): Boolean = i == Stream.State.Open || i == Stream.State.Healthy

    /** The status the stream last closed with. */
    @JvmField
    var closeStatus: io.grpc.Status? = null

    /** Closes the stream into [finalState] (Error after a server close) with [status]. */
    fun a(finalState: Stream.State, status: io.grpc.Status) {
        closeStatus = status
        i = finalState
    }

    /** The stream's callback: it knows its stream. */
    class c_2(@JvmField val `this$0`: a_2)
}
