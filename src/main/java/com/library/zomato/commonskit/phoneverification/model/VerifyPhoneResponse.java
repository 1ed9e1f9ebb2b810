package com.library.zomato.commonskit.phoneverification.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a request to verify a phone number: verificationStatus 1 when the number is
 * already verified (otherwise a code was sent), the seconds before another code may be asked
 * for, and errorType 1 when the error comes with actions.
 */
public class VerifyPhoneResponse extends PhoneVerificationBaseResponse {

    @SerializedName("verification_status")
    private int verificationStatus;

    @SerializedName("countdown")
    private int countdown;

    @SerializedName("error_type")
    private int errorType;

    /** The id of the code request, sent back when the code is checked. */
    @SerializedName("request_id")
    private int requestId;

    /** The code sent, when the server hands it back (for the code screen to fill in). */
    @SerializedName("verification_code")
    private String verificationCode;

    public int getRequestId() {
        return requestId;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getErrorType() {
        return errorType;
    }
}
