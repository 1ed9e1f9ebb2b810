package com.application.zomato.login;

import android.os.CountDownTimer;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Counts down in one-second steps until a verification email can be sent again. Each tick shows
 * the remaining seconds as 00:SS on the timer view and in the resend button's text. On finish it
 * restores the resend text, enables the button and label, turns the label red and hides the timer
 * view.
 */
public final class OtpCountDownTimer extends CountDownTimer {
    public final ZTextView timerView;
    public final ZButton resendButton;
    public final ZTextView resendLabel;

    /**
     * First argument is the total duration in milliseconds; the tick interval is fixed at 1000 ms.
     */
    public OtpCountDownTimer(long j, ZTextView zTextView, ZButton zButton, ZTextView labelView) {
        super(j, 1000L);
        this.timerView = zTextView;
        this.resendButton = zButton;
        this.resendLabel = labelView;
    }

    @Override
    public final void onFinish() {
        String text = ResourceUtils.getString(R.string.resend_verification_email);
        ZButton zButton = this.resendButton;
        zButton.setText(text);
        zButton.setEnabled(true);
        ZTextView zTextView = this.resendLabel;
        zTextView.setEnabled(true);
        zTextView.setTextColor(ResourceUtils.getColor(R.color.sushi_red_500));
        this.timerView.setVisibility(View.GONE);
    }

    @Override
    public final void onTick(long j) {
        // Remaining milliseconds become whole seconds, for example 7400 gives 7 and shows "00:07".
        int i = (int) j / 1000;
        // seconds shown as 00:SS
        String time = "00:" + (i < 10 ? "0" + i : Integer.valueOf(i));
        this.timerView.setText(time);
        String text = ResourceUtils.getFormattedString(R.string.resend_verification_email_cdown, time);
        this.resendButton.setText(text);
    }
}
