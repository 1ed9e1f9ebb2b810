/*
 * Holds typed references to the nine views of the two-factor contact update page, passed in by a
 * concrete subclass and kept in final fields. It reserves no observable slots, so no data change
 * ever triggers a rebind here.
 */
package com.application.zomato.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zomato.ui.android.nitro.editText.IsdEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Base of the binding of the 2FA contact update page (layout fragment_2fa_update_contact): the
 * email input, or the phone input with its country code, a title and a submit button.
 */
public abstract class Fragment2faUpdateContactBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout emailInput;
    @NonNull
    public final IsdEditText isdCodeInput;
    @NonNull
    public final LinearLayout phoneContainer;
    /**
     * Declared as a plain View, so callers get only the base View API for it.
     */
    @NonNull
    public final View phoneExtraView;
    @NonNull
    public final ZEditTextFinal phoneInput;
    @NonNull
    public final FrameLayout progressView;
    @NonNull
    public final ZButton submitButton;
    @NonNull
    public final ZTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    public Fragment2faUpdateContactBinding(Object bindingComponent, View root, TextInputLayout emailInput, IsdEditText isdCodeInput, LinearLayout phoneContainer, View phoneExtraView, ZEditTextFinal phoneInput, FrameLayout progressView, ZButton submitButton, ZTextView titleText, Toolbar toolbar) {
        // Passes 0 observable slots, matching a layout that declares no variables.
        super(bindingComponent, root, 0);
        this.emailInput = emailInput;
        this.isdCodeInput = isdCodeInput;
        this.phoneContainer = phoneContainer;
        this.phoneExtraView = phoneExtraView;
        this.phoneInput = phoneInput;
        this.progressView = progressView;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
