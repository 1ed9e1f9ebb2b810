// Stands in for Performance Monitoring's component registrar (a plain stand-in of the monitoring SDK, which no
// registry serves): a(container) makes the SDK's instance from its component container; nothing is measured or sent.
package com.google.firebase.perf

import com.google.firebase.FirebaseApp
import com.google.firebase.components.ComponentContainer

class FirebasePerfRegistrar {

    /** The monitoring instance of [app]: it measures nothing. */
    class Performance(val app: FirebaseApp)

    companion object {
        @JvmStatic
        fun a(container: ComponentContainer): Any = Performance(container.get(FirebaseApp::class.java))
    }
}
