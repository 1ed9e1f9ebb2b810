package com.application.zomato.login;

import android.os.CountDownTimer;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * Countdown for the resend button, ticking once per second. Each tick shows the remaining seconds,
 * formatted by ZomatoActivity.formatCountdown, inside the resend label. On finish it restores the
 * plain resend text and enables the button.
 */
public final class ResendOtpTimer extends CountDownTimer {
    public final ZomatoActivity activity;
    public final ZButton button;

    public ResendOtpTimer(ZomatoActivity zomatoActivity, long j, ZButton zButton) {
        super(j, 1000L);
        this.activity = zomatoActivity;
        this.button = zButton;
    }

    @Override
    public final void onFinish() {
        String text = ResourceUtils.getString(R.string.resend_verification_email);
        ZButton zButton = this.button;
        zButton.setText(text);
        zButton.setEnabled(true);
    }

    @Override
    public final void onTick(long j) {
        ZButton zButton = this.button;
        // Milliseconds are turned into whole seconds before formatting; for example, 12900 gives
        // 12.
        String text = ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, ZomatoActivity.formatCountdown((int) j / 1000));
        zButton.setText(text);
    }
}
