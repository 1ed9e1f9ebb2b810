package com.zomato.ui.lib.atom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button drawn as a link. */
public class ZLinkButton extends AppCompatTextView {

    public ZLinkButton(Context context) {
        super(context);
    }

    public ZLinkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Binds the link's text; a colour of 0 keeps the current one, and so does a size of 0. */
    public static void bindLinkText(ZLinkButton button, String text, int color, int textSizePx) {
        button.setText(text);
        if (color != 0) {
            button.setTextColor(color);
        }
        if (textSizePx != 0) {
            button.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSizePx);
        }
    }
}
