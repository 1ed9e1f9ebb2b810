// Stands in for Firebase Performance's gauge collector under its shrunk name (e_2), a plain stand-in of the
// monitoring SDK: c takes a reading at a timer's time (it measures nothing, so none), b keeps the readings taken.
package com.google.firebase.perf.session.gauges

import com.google.firebase.perf.util.Timer
import java.util.concurrent.ConcurrentLinkedQueue

class e_2 {
    @JvmField
    val b = ConcurrentLinkedQueue<Any>()

    fun c(timer: Timer): Any? = null
}
