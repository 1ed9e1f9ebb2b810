// Stands in for Firebase Performance's build settings (the monitoring SDK is not served): a whether this is its own
// test build, which always logs under "FIREPERF"; this app's is not.
package com.google.firebase.perf;

public final class BuildConfig {
    public static boolean a = false;

    private BuildConfig() {
    }
}
