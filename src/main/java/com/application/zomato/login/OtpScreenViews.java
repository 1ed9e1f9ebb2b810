package com.application.zomato.login;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.views.customViews.CustomOtpEditText;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * View holder that looks up the OTP screen's child views once from the inflated root. Every id
 * must exist in that layout with the matching view type, or the cast or later use fails.
 */
public final class OtpScreenViews {
    public final View root;
    public final ZTextView disclaimerText;
    public final ZTextView otpHeading;
    public final ZButton submitButton;
    public final ZButton resendButton;
    public final CustomOtpEditText otpInput;
    public final ZIconFontTextView closeButton;

    public OtpScreenViews(View view) {
        this.root = view;
        this.disclaimerText = (ZTextView) view.findViewById(R.id.disclaimer_text);
        this.otpHeading = (ZTextView) view.findViewById(R.id.otp_heading);
        this.submitButton = (ZButton) view.findViewById(R.id.submit_button);
        // The resend button is bound to the view with id resend_link.
        this.resendButton = (ZButton) view.findViewById(R.id.resend_link);
        this.otpInput = (CustomOtpEditText) view.findViewById(R.id.otp_view);
        this.closeButton = (ZIconFontTextView) view.findViewById(R.id.page_header_close);
    }
}
