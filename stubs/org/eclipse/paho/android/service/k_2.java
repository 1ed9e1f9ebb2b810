// Stands in for the Paho Android service's trace handler under its shrunk name (k_2): a error, b debug, c exception traces.
package org.eclipse.paho.android.service;

public interface k_2 {
    void a(String tag, String message);

    void b(String tag, String message);

    void c(String tag, String message, Exception exception);
}
