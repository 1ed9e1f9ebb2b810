// Stands in for the shrunk Tasks helper (h_2.e): a task already completed with the given result (Tasks.forResult).
package com.google.android.gms.tasks;

public final class h_2 {
    private h_2() {
    }

    public static <TResult> Task<TResult> e(TResult result) {
        return Tasks.forResult(result);
    }
}
