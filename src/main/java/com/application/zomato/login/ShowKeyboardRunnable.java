/*
 * Runnable that focuses the given text field and asks the input method manager to show the soft
 * keyboard. Any exception from the focus or the service call is logged and not rethrown.
 */
package com.application.zomato.login;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zomato.commons.logging.CommonsLogger;

public final class ShowKeyboardRunnable implements Runnable {
    public final EditText editText;
    public final ZomatoActivity activity;

    public ShowKeyboardRunnable(ZomatoActivity zomatoActivity, TextInputEditText textInputEditText) {
        this.activity = zomatoActivity;
        this.editText = textInputEditText;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        View view = this.editText;
        try {
            // Focus is requested before the keyboard toggle so that the keyboard's input goes to
            // this field.
            view.requestFocus();
            ((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(2, 1);
        } catch (Exception e) {
            CommonsLogger.logException(e);
        }
    }
}
