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
}
