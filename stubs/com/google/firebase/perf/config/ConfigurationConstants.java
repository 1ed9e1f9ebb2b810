// Stands in for Firebase Performance's configuration constants (the monitoring SDK is not served): the log source flag,
// whose shared instance is a and whose remote values name the log sources of b.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public final class ConfigurationConstants {
    private ConfigurationConstants() {
    }

    public static final class LogSourceName {
        public static LogSourceName a;
        /** The log sources by remote value; none is configured here, so the default holds. */
        public static final Map<Long, String> b = new HashMap<>();

        /** Where the chosen log source is kept on the device. */
        public String deviceCacheFlag() {
            return "com.google.firebase.perf.LogSourceName";
        }
    }
}
