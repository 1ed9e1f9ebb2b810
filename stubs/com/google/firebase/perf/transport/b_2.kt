// Stands in for Firebase Performance's pending event under its shrunk name (b_2), a plain stand-in of the
// monitoring SDK: a metric's builder a waiting to be logged with the app's process state b.
package com.google.firebase.perf.transport

import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.g_2

class b_2(@JvmField val a: g_2.a_2, @JvmField val b: ApplicationProcessState)
