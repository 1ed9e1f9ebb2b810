// Stands in for the measurement SDK's operation under its shrunk name (zzbl): a named operation.
package com.google.android.gms.internal.measurement;

public final class zzbl {
    private final String name;

    public zzbl(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
