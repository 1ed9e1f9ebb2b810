package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text shown as a flat button of the legacy views. */
public class ZTextButton extends AppCompatTextView {

    public ZTextButton(Context context) {
        super(context);
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
