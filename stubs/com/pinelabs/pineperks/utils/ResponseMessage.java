// Stands in for the card SDK's response messages, which no registry serves.
package com.pinelabs.pineperks.utils;

public enum ResponseMessage {
    SUCCESS,
    SELFIE_VALIDATION_ERROR
}
