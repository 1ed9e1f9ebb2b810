package com.application.zomato.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher on the activity's text input page. On each change it stores the trimmed text and
 * its length on the activity, and it enables continue only when the input has at least three
 * trimmed characters.
 */
public final class MinLengthTextWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public MinLengthTextWatcher(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        ZomatoActivity zomatoActivity = this.activity;
        // Trimming means surrounding spaces do not count: "  ab " gives length 2 and keeps
        // continue disabled, while "abc" enables it.
        zomatoActivity.inputLength = charSequence.toString().trim().length();
        zomatoActivity.inputText = charSequence.toString().trim();
        zomatoActivity.textInputViews.continueButton.setEnabled(zomatoActivity.inputLength >= 3);
    }
}
