package com.application.zomato.login;

import android.view.View;
import android.widget.EditText;

import com.zomato.ui.atomiclib.atom.ZButton;

/**
 * A login page with one text field and the button that sends it. Its callers name the button
 * continueButton on the email page and submitButton on the code page; both fields hold it.
 */
public class InputPageViews extends LoginPageViews {
    public final EditText inputField;
    public final ZButton continueButton;
    public final ZButton submitButton;

    public InputPageViews(View root, int headerId, int contentId, int inputId, int buttonId) {
        super(root, headerId, contentId);
        this.inputField = root.findViewById(inputId);
        this.continueButton = root.findViewById(buttonId);
        this.submitButton = this.continueButton;
    }
}
