// Stands in for Firebase Performance's transport manager under its shrunk name (d_2), a plain stand-in of the monitoring SDK: l its rate limiter, q whether the app is in the foreground; d logs a metric with the app's process state (kept in logged, as nothing is sent), c a trace (kept in traces).
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.g_2;
import com.google.firebase.perf.v1.j_2;
import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public c_2 l;
    public boolean q;
    public final List<g_2> logged = new ArrayList<>();
    public final List<j_2> traces = new ArrayList<>();

    public void c(j_2 trace, ApplicationProcessState processState) {
        synchronized (traces) {
            traces.add(trace);
        }
    }

    public void d(g_2.a_2 builder, ApplicationProcessState processState) {
        builder.b.processState = processState;
        synchronized (logged) {
            logged.add(builder.b);
        }
    }
}
