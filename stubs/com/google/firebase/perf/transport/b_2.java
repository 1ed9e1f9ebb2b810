// Stands in for Firebase Performance's pending event under its shrunk name (b_2), a plain stand-in of the monitoring
// SDK: a metric (a, its builder) queued with the app's process state (b) before the transport was set up.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.g_2;

public class b_2 {
    public final g_2.a_2 a;
    public final ApplicationProcessState b;

    public b_2(g_2.a_2 a, ApplicationProcessState b) {
        this.a = a;
        this.b = b;
    }
}
