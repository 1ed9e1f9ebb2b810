// Stands in for Firebase Performance's app-state monitor under its shrunk name (a_2), a plain stand-in of the monitoring
// SDK: a() the shared monitor, d registers a callback (held weakly) for the app's foreground and background changes.
package com.google.firebase.perf.application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final List<WeakReference<?>> callbacks = new ArrayList<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public void d(WeakReference<?> callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }
}
