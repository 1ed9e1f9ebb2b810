// Stands in for Firebase Performance's transport manager under its shrunk name (d_2), a plain stand-in of the monitoring SDK: l its rate limiter, q whether the app is in the foreground.
package com.google.firebase.perf.transport;

public class d_2 {
    public c_2 l;
    public boolean q;
}
