// Stands in for Firebase Performance's perf metric under its shrunk name (g_2), a plain stand-in of
// the monitoring SDK: S starts a builder (a_2) whose b is the metric it fills, N sets its gauge metric.
package com.google.firebase.perf.v1;

public class g_2 {
    f_2 gaugeMetric;
    public ApplicationProcessState processState;

    public static a_2 S() {
        return new a_2();
    }

    public static void N(g_2 metric, f_2 gaugeMetric) {
        metric.gaugeMetric = gaugeMetric;
    }

    public static class a_2 {
        public g_2 b = new g_2();

        /** Readies b for a direct write; the metric is built in place here, so nothing is copied. */
        public void D() {
        }
    }
}
