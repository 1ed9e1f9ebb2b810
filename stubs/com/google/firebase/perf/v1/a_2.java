// Stands in for Firebase Performance's Android app info under its shrunk name (a_2), a plain stand-in of the monitoring
// SDK: S starts a builder (b the info it fills, A builds it); M sets the package, N the SDK's version, O the app's version.
package com.google.firebase.perf.v1;

public class a_2 {
    public String packageName;
    public String sdkVersion;
    public String versionName;

    public static Builder S() {
        return new Builder();
    }

    public static void M(a_2 info, String packageName) {
        info.packageName = packageName;
    }

    /** The monitoring SDK's version: this stand-in's. */
    public static void N(a_2 info) {
        info.sdkVersion = "stand-in";
    }

    public static void O(a_2 info, String versionName) {
        info.versionName = versionName;
    }

    public static class Builder {
        public Object b = new a_2();

        /** Readies b for a direct write; the info is built in place here, so nothing is copied. */
        public void D() {
        }

        public Object A() {
            return b;
        }
    }
}
