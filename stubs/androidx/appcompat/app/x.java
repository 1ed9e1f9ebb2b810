// Stands in for the shrunk API-level helper (x.t) called before a notification channel is made; it has no work of its own.
package androidx.appcompat.app;

public final class x {
    private x() {
    }

    public static void t() {
    }
}
