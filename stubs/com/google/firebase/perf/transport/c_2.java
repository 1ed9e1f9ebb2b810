// Stands in for Firebase Performance's rate limiter under its shrunk name (c_2), a plain stand-in of the monitoring SDK: d limits traces and e network requests; a switches each between its foreground and background rate.
package com.google.firebase.perf.transport;

public class c_2 {
    public final Limiter d = new Limiter();
    public final Limiter e = new Limiter();

    public static class Limiter {
        public boolean foreground;

        public void a(boolean isForeground) {
            foreground = isForeground;
        }
    }
}
