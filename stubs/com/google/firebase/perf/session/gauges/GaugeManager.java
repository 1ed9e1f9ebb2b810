// Stands in for Firebase Performance's gauge manager (a plain stand-in of the monitoring SDK, which no
// registry serves): it measures no gauges, so c, the flush of a session's gauge readings, has none to send.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    public static void c(GaugeManager manager, String sessionId, ApplicationProcessState appState) {
    }
}
