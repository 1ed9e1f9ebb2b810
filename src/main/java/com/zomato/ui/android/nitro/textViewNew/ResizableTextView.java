package com.zomato.ui.android.nitro.textViewNew;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.android.zcommons.legacyViews.NitroTextView;

/** A legacy text view whose text size may be changed to fit. */
public class ResizableTextView extends NitroTextView {

    public ResizableTextView(Context context) {
        super(context);
    }

    public ResizableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
