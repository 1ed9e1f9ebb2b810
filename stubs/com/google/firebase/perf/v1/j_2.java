// Stands in for Firebase Performance's trace metric under its shrunk name (j_2), a plain stand-in of the monitoring SDK: f0 starts a builder (a_2) whose b is the metric it fills: L name, J start time, K duration, H a sub-trace, I a counter, A the finished metric; Q gives a metric's custom attributes, R adds a session to it, P its sub-traces.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class j_2 {
    String name;
    long clientStartTimeUs;
    long durationUs;
    final List<j_2> subtraces = new ArrayList<>();
    final Map<String, Long> counters = new HashMap<>();
    final Map<String, String> attributes = new HashMap<>();
    final List<Object> sessions = new ArrayList<>();

    public static a_2 f0() {
        return new a_2();
    }

    public static Map<String, String> Q(j_2 metric) {
        return metric.attributes;
    }

    public static void P(j_2 metric, List<j_2> subtraces) {
        metric.subtraces.addAll(subtraces);
    }

    public static void R(j_2 metric, Object session) {
        metric.sessions.add(session);
    }

    public static class a_2 {
        public j_2 b = new j_2();

        /** Readies b for a direct write; the metric is built in place here, so nothing is copied. */
        public void D() {
        }

        public a_2 L(String name) {
            b.name = name;
            return this;
        }

        public a_2 J(long clientStartTimeUs) {
            b.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public a_2 K(long durationUs) {
            b.durationUs = durationUs;
            return this;
        }

        public a_2 H(j_2 subtrace) {
            b.subtraces.add(subtrace);
            return this;
        }

        public a_2 I(long count, String counterName) {
            b.counters.put(counterName, count);
            return this;
        }

        public j_2 A() {
            return b;
        }
    }
}
