package com.zomato.ui.android.imageViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The kit's image view; layouts and bindings use it where a plain image is shown.
 */
public class ZImageView extends AppCompatImageView {

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
