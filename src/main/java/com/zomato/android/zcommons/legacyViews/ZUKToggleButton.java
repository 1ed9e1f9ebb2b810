package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A two-state button of the legacy views. */
public class ZUKToggleButton extends FrameLayout {

    public ZUKToggleButton(Context context) {
        super(context);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
