// Stands in for Firebase Performance's app-start trace under the shrunk members the merged code uses (a plain stand-in of the monitoring SDK; nothing is sent): c() the process start time, a() the class-load time (h when known), j, k and l the times onCreate, onStart and onResume ended, b the transport that logs a trace, q the first-draw time, e the trace being built and e(..) logs it, v whether the start was in the foreground, t the draw count, r the session holder.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.transport.d_2;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.j_2;

public class AppStartTrace {
    private final Timer processStart = new Timer();
    public Timer h;
    public Timer q;
    public Timer j;
    public Timer k;
    public Timer l;
    public final d_2 b = new d_2();
    public j_2.a_2 e = j_2.f0();
    public boolean v;
    public long t;
    public final Sessions r = new Sessions();

    public Timer c() {
        return processStart;
    }

    public Timer a() {
        return h != null ? h : processStart;
    }

    /** Logs the finished app-start trace; the monitoring SDK is not here, so it is kept as the last one logged. */
    public void e(j_2.a_2 trace) {
        e = trace;
    }

    /** The current performance session (a). */
    public static class Sessions {
        private final Object session = new Object();

        public Object a() {
            return session;
        }
    }
}
