package com.zomato.ui.android.nitro.confirmationitem;

import android.view.View;

import androidx.databinding.BaseObservable;

/**
 * A confirmation card: its copy, a sub-description, and a button with a line above it. Hidden
 * until isVisible is set.
 */
public class ConfirmationItemVM extends BaseObservable {

    public String copy;
    public String subDescription;
    public String buttonDescription;
    public String buttonText;
    public View.OnClickListener buttonAction;
    public boolean isVisible;
}
