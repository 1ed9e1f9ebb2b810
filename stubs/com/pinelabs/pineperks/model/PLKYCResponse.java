// Stands in for the card SDK's KYC response, which no registry serves.
package com.pinelabs.pineperks.model;

import com.pinelabs.pineperks.utils.SDKErrors;

/**
 * A KYC result's code, message and error; unset, they read 0 and null.
 */
public class PLKYCResponse {
    private int responseCode;
    private String responseMessage;
    private SDKErrors sdkError;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public SDKErrors getSdkError() {
        return sdkError;
    }

    public void setSdkError(SDKErrors sdkError) {
        this.sdkError = sdkError;
    }
}
