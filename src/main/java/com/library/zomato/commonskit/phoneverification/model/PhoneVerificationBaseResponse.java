/*
 * Gson fills the three fields from the server's JSON keys. Subclasses such as VerifyPhoneResponse
 * add their own fields and inherit isSuccessful, which reads only status.
 */
package com.library.zomato.commonskit.phoneverification.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The common part of the phone verification answers: status and the message to show. */
public class PhoneVerificationBaseResponse implements Serializable {

    @SerializedName("status")
    protected String status;

    @SerializedName("message")
    protected String message;

    @SerializedName("error_message")
    protected String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The match ignores case, so "SUCCESS" counts; a null or missing status gives false.
     */
    public boolean isSuccessful() {
        return "success".equalsIgnoreCase(status);
    }
}
