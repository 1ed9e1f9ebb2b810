// Stand-in for a shrunk helper: a map merge (e) and the trace sink of the MQTT ping (n).
package com.clevertap.android.sdk.network;

public final class c_2 {
    private c_2() {
    }

    /** Puts each entry of extra into target; a null extra adds nothing. */
    public static void e(java.util.Map<String, Object> target, java.util.Map<String, ?> extra) {
        if (extra != null) {
            target.putAll(extra);
        }
    }

    /** Where a trace line goes (the MQTT ping's); null traces nothing. */
    public static TraceLog n;

    /** A sink of trace lines. */
    public interface TraceLog {
        void log(String message);
    }
}
