// Stands in for Firebase Performance's transport to the logging backend under its shrunk name (a_2), a plain stand-in of
// the monitoring SDK: it keeps the transport factory's provider and the log source it would send under; nothing is sent.
package com.google.firebase.perf.transport;

public class a_2 {
    public final Object transportFactoryProvider;
    public final String logSource;

    public a_2(Object transportFactoryProvider, String logSource) {
        this.transportFactoryProvider = transportFactoryProvider;
        this.logSource = logSource;
    }
}
