// Stands in for Firebase Performance's timer (a plain stand-in of the monitoring SDK): a is the wall-clock time and b the monotonic time it was made at, both in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    public final long a;
    public final long b;

    public Timer() {
        this.a = System.currentTimeMillis() * 1000L;
        this.b = System.nanoTime() / 1000L;
    }
}
