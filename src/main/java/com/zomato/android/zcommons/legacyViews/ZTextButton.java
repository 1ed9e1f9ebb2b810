/*
 * Builds a text view set up as a borderless button: centred text in a fixed colour, clickable and
 * focusable.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The legacy borderless text button: centred accent-coloured text that takes clicks. */
public class ZTextButton extends AppCompatTextView {

    private static final int ACCENT = 0xFFE23744;

    public ZTextButton(Context context) {
        // Each shorter constructor chains to the three-argument one, so every way of creating the
        // view, from code or XML, runs the same setup.
        this(context, null);
    }

    public ZTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(ACCENT);
        setClickable(true);
        setFocusable(true);
    }
}
