// Stands in for Firebase Performance's transport manager under its shrunk name (d_2), a plain stand-in of the monitoring SDK: l its rate limiter, q whether the app is in the foreground; d logs a metric with the app's process state (kept in logged, as nothing is sent), c a trace (kept in traces).
// Its set-up state: d the app, j its context, o its package, k the config resolver, m the app-state monitor, g the transport
// factory's provider, h the transport, n the application info; c whether it is set up, b the events queued before, i the
// executor they are logged on (the caller's thread), s the shared instance.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.g_2;
import com.google.firebase.perf.v1.j_2;
import android.content.Context;
import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.application.a_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class d_2 {
    public static d_2 s;

    public FirebaseApp d;
    public Context j;
    public String o;
    public com.google.firebase.perf.config.a_2 k;
    public c_2 l;
    public a_2 m;
    public Object g;
    public com.google.firebase.perf.transport.a_2 h;
    public com.google.firebase.perf.v1.c_2.Builder n;
    public final AtomicBoolean c = new AtomicBoolean(false);
    public final ConcurrentLinkedQueue<b_2> b = new ConcurrentLinkedQueue<>();
    public Executor i = Runnable::run;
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
