// Stands in for Sceneform's preconditions (Sceneform is not served): [a] checks that it runs on the UI thread.
package com.google.ar.sceneform.utilities

import android.os.Looper

object AndroidPreconditions {
    @JvmStatic
    fun a() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called from the UI thread." }
    }
}
