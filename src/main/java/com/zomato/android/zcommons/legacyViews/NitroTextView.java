package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The legacy text view, colored by a color type: 0 primary text, 1 secondary, 2 hint,
 * 3 white (on dark backgrounds), 4 accent, 5 grey. Other types use the primary color.
 */
public class NitroTextView extends AppCompatTextView {

    private static final int[] TEXT_COLORS = {
            0xDE000000, 0x8A000000, 0x61000000, 0xFFFFFFFF, 0xFFE23744, 0xFF696969
    };

    private int textColorType;

    public NitroTextView(Context context) {
        super(context);
    }

    public NitroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The color of a color type. */
    public static int getTextColor(int colorType) {
        return colorType >= 0 && colorType < TEXT_COLORS.length ? TEXT_COLORS[colorType] : TEXT_COLORS[0];
    }

    public static int e(int colorType) {
        return getTextColor(colorType);
    }

    public int getTextColorType() {
        return textColorType;
    }

    public void setTextColorType(int colorType) {
        this.textColorType = colorType;
        setTextColor(getTextColor(colorType));
    }

    /** Adds paint flags (such as strike-through) to those the text is drawn with. */
    public void setAdditionalPaintFlags(int flags) {
        setPaintFlags(getPaintFlags() | flags);
    }
}
