package com.library.zomato.ordering.menucart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The cart's checkout button at the bottom of a cart page. */
public class NewCartButton extends FrameLayout {

    public NewCartButton(Context context) {
        super(context);
    }

    public NewCartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables or disables the button and what it holds, so a disabled cart takes no tap. */
    public void updateState(boolean enabled) {
        setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
