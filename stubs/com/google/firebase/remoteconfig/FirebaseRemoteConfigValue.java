// Stand-in for the Firebase Remote Config SDK's value: one config string and where it came from.
package com.google.firebase.remoteconfig;

import java.util.Arrays;
import java.util.List;

/**
 * Holds a config string and its source; unrecognised text reads as false, where the SDK throws.
 */
public class FirebaseRemoteConfigValue {

    private static final List<String> TRUE = Arrays.asList("1", "true", "t", "yes", "y", "on");

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        return TRUE.contains(value.trim().toLowerCase());
    }

    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return 0L;
        }
        return Long.parseLong(value.trim());
    }

    public int getSource() {
        return source;
    }
}
