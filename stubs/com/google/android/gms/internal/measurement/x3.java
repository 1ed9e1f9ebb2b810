// Stands in for the measurement SDK's argument check under its shrunk name (x3.h): an operation must get exactly the given number of arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class x3 {
    private x3() {
    }

    public static void h(String operation, List<?> args, int count) {
        if (args.size() != count) {
            throw new IllegalArgumentException(operation + " takes " + count + " arguments, got " + args.size());
        }
    }
}
