// Stands in for Firebase Performance's rate limiter under its shrunk name (c_2), a plain stand-in of the monitoring SDK: d limits traces and e network requests; a switches each between its foreground and background rate.
package com.google.firebase.perf.transport;

public class c_2 {
    /** The context, rate (f_2) and burst capacity it limits by; none when made bare. */
    public final android.content.Context context;
    public final com.google.firebase.perf.util.f_2 rate;
    public final long capacity;

    public c_2() {
        this(null, null, 0L);
    }

    public c_2(android.content.Context context, com.google.firebase.perf.util.f_2 rate, long capacity) {
        this.context = context;
        this.rate = rate;
        this.capacity = capacity;
    }

    public final Limiter d = new Limiter();
    public final Limiter e = new Limiter();

    public static class Limiter {
        public boolean foreground;

        public void a(boolean isForeground) {
            foreground = isForeground;
        }
    }
}
