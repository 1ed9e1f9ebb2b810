// Stands in for Jetpack WindowManager's sidecar backend under its shrunk name (i_2; see o.kt for why the
// build has no androidx.window): its callback wrapper ([c_2]) hands each new layout info to the registered
// consumer ([c_2.c]).
package androidx.window.layout

import androidx.core.util.Consumer

class i_2 {
    class c_2(@JvmField val c: Consumer<o>)
}
