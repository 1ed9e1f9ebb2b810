// Stands in for the shrunk holder (appupdate.d) through which the menu's shared click handler reaches the host's UI providers: u is the same providers as d_2.u_2.
package com.google.android.play.core.appupdate

object d {

    /** The host's providers, or null before AtomicLibInit.init. */
    @JvmStatic
    val u: d_2.Providers?
        get() = d_2.u_2
}
