// Stands in for Firebase Performance's rate under its shrunk name (f_2), a plain stand-in of the monitoring SDK: so many
// tokens per so much time.
package com.google.firebase.perf.util;

import java.util.concurrent.TimeUnit;

public class f_2 {
    public final long tokens;
    public final long time;
    public final TimeUnit unit;

    public f_2(long tokens, long time, TimeUnit unit) {
        this.tokens = tokens;
        this.time = time;
        this.unit = unit;
    }
}
