// Stands in for Firebase Performance's application info under its shrunk name (c_2), a plain stand-in of the monitoring
// SDK: X starts a builder whose b is the info it fills; M sets the app id, Q the Android app info (a_2).
package com.google.firebase.perf.v1;

public class c_2 {
    public String googleAppId;
    public a_2 androidAppInfo;

    public static Builder X() {
        return new Builder();
    }

    public static void M(c_2 info, String googleAppId) {
        info.googleAppId = googleAppId;
    }

    public static void Q(c_2 info, a_2 androidAppInfo) {
        info.androidAppInfo = androidAppInfo;
    }

    public static class Builder {
        public c_2 b = new c_2();

        /** Readies b for a direct write; the info is built in place here, so nothing is copied. */
        public void D() {
        }
    }
}
