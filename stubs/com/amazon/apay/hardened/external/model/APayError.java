// Stands in for the Amazon Pay SDK's error, which no registry serves: what a charge that can't go on raises.
package com.amazon.apay.hardened.external.model;

public class APayError extends Exception {
    public enum ErrorType {
        BROWSING_EXPERIENCE, PAYMENT_ERROR, AUTH_ERROR
    }

    private final ErrorType errorType;

    public APayError(ErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
