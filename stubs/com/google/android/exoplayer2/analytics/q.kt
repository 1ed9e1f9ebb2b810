// Stands in for ExoPlayer's analytics listener under its shrunk name (q) with the callbacks the merged code calls (c, p, d0, t, I, u, f0, o0, x, H, Z, b0, l, and v, its onEvents;
// f, g and j, which a renderer's enabled event calls: we read them as audio enabled, decoder enabled and video enabled; r0, which
// the player's events call with no argument), and its event time (q.a_2).
// The shrinker dropped their event-time arguments, so which real callback each of t, I, u, f0, o0, x, H, Z, b0 and l was can't be told.
package com.google.android.exoplayer2.analytics

interface q {
    fun c()

    fun p()

    fun d0()

    fun t()

    fun I()

    fun u()

    fun f0()

    fun o0()

    fun v()

    fun x()

    fun H()

    fun Z()

    fun f()

    fun g()

    fun j()
    fun b0()

    fun l()

    fun r0()

    class a_2
}
