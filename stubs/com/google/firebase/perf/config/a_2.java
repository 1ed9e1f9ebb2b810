// Stands in for Firebase Performance's config resolver under its shrunk name (a_2), a plain stand-in of the monitoring
// SDK: e() the shared resolver, a its remote config (nothing fetched), c its device cache (kept in memory), d reads a
// flag's value from that cache.
package com.google.firebase.perf.config;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final RemoteConfigManager a = new RemoteConfigManager();
    public final DeviceCache c = new DeviceCache();

    public static a_2 e() {
        return INSTANCE;
    }

    public Value d(ConfigurationConstants.LogSourceName flag) {
        return new Value(flag == null ? null : c.values.get(flag.deviceCacheFlag()));
    }

    /** The device's cached flag values. */
    public static class DeviceCache {
        final Map<String, String> values = new HashMap<>();

        public void e(String key, String value) {
            values.put(key, value);
        }
    }

    /** A flag's value: b whether there is one, a the value. */
    public static class Value {
        private final String value;

        Value(String value) {
            this.value = value;
        }

        public boolean b() {
            return value != null;
        }

        public String a() {
            return value;
        }
    }
}
