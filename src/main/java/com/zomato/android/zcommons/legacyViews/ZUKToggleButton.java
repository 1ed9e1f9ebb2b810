/*
 * Wraps a centred TextView in a FrameLayout with a rounded GradientDrawable background. Text,
 * selected text and selected state are stored separately, and each setter calls updateLabel, so
 * they may be set in any order and the label matches the latest values.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A two-state button of the legacy views: it shows its text, or its selected text while selected,
 * on a rounded background of one colour.
 */
public class ZUKToggleButton extends FrameLayout {

    private final TextView label;
    private final GradientDrawable background = new GradientDrawable();
    private CharSequence text;
    private CharSequence selectedText;
    private boolean selectedState;

    public ZUKToggleButton(Context context) {
        this(context, null);
    }

    public ZUKToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        // Padding is 8 dp in pixels: at density 2 it is 16 px, giving 32 px side padding, 16 px
        // top and bottom, and a 64 px corner radius below.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        label.setPadding(2 * padding, padding, 2 * padding, padding);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        background.setCornerRadius(4 * padding);
        setBackground(background);
    }

    public void setToggleButtonClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        this.text = text;
        updateLabel();
    }

    public void setSelectedText(CharSequence selectedText) {
        this.selectedText = selectedText;
        updateLabel();
    }

    public void setSelectedState(boolean selected) {
        selectedState = selected;
        // Also sets the view's own selected flag, which drawables with selected states react to.
        setSelected(selected);
        updateLabel();
    }

    /** Fills the background with [color] (a colour, not a resource id). */
    public void setGradientColor(int color) {
        background.setColor(color);
    }

    private void updateLabel() {
        // While selected, a null selected text falls back to the plain text.
        label.setText(selectedState && selectedText != null ? selectedText : text);
    }
}
