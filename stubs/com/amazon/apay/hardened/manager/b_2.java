// Stands in for the Amazon Pay SDK's metrics logger under its shrunk name (b_2), which no registry serves: a(event, operation) records nothing.
package com.amazon.apay.hardened.manager;

public final class b_2 {
    private b_2() {
    }

    public static void a(String event, String operation) {
    }
}
