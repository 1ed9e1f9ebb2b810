// Stands in for the card SDK's error details, which no registry serves.
package com.pinelabs.pineperks.utils;

public class SDKErrors {
    private StackTraceElement[] errorStackTrace;

    public void setErrorStackTrace(StackTraceElement[] errorStackTrace) {
        this.errorStackTrace = errorStackTrace;
    }

    public StackTraceElement[] getErrorStackTrace() {
        return errorStackTrace;
    }
}
