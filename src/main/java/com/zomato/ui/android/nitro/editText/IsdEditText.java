package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A phone number field with its country (ISD) code. */
public class IsdEditText extends LinearLayout {

    public IsdEditText(Context context) {
        super(context);
    }

    public IsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
