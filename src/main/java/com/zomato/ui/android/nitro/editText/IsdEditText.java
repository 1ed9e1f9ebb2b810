package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A phone number field with its country (ISD) code. */
public class IsdEditText extends LinearLayout {

    private final TextView codeView;
    private int countryId;

    public IsdEditText(Context context) {
        this(context, null);
    }

    public IsdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new TextView(context);
        addView(codeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the country's ISD code (such as "+91"); editable tells whether the code may be typed over. */
    public void setCountryData(int countryId, String isdCode, boolean editable) {
        this.countryId = countryId;
        codeView.setText(isdCode);
        codeView.setEnabled(editable);
    }

    public int getCountryId() {
        return countryId;
    }

    public String getText() {
        return codeView.getText().toString();
    }
}
