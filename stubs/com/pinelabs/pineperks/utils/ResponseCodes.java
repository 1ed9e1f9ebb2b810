// Stands in for the card SDK's response codes, which no registry serves (the stand-in's own numbers).
package com.pinelabs.pineperks.utils;

public enum ResponseCodes {
    SUCCESS(0),
    SELFIE_VALIDATION_ERROR(1);

    private final int value;

    ResponseCodes(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
