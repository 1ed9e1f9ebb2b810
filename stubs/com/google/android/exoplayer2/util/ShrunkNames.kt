// Stands in for ExoPlayer utility types under their shrunk names: e_2 a consumer (accept), j_2.a_2 a listener-set event (invoke on each listener).
package com.google.android.exoplayer2.util

interface e_2 {
    fun accept(obj: Any?)
}

class j_2 private constructor() {
    interface a_2 {
        fun invoke(obj: Any?)
    }
}
