package com.library.zomato.commonskit.phoneverification.model;

/** The answer to a verification code sent back for checking. */
public class VerifyCodeResponse extends PhoneVerificationBaseResponse {
}
