// Stand-in for a shrunk preconditions helper (builder requirements and non-null checks).
package com.clevertap.android.sdk.network;

public final class c_2 {
    private c_2() {
    }

    /** Throws when a builder requirement of the given type was not set. */
    public static <T> void k(Class<T> type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    /** Throws when a provided value is null, else returns it. */
    public static <T> T o(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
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
