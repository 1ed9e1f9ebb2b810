package com.application.zomato.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that enables the entry page's submit button once the trimmed input is non-empty.
 */
public final class NonEmptyTextWatcher implements TextWatcher {
    public final ZomatoActivity activity;

    public NonEmptyTextWatcher(ZomatoActivity zomatoActivity) {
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
        // Only the length is stored here; an input of only whitespace trims to 0 and keeps submit
        // disabled.
        zomatoActivity.inputLength = charSequence.toString().trim().length();
        zomatoActivity.entryViews.submitButton.setEnabled(zomatoActivity.inputLength > 0);
    }
}
