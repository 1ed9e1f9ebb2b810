package com.zomato.ui.android.nitro.tablecell;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A list cell: image, title, descriptions and actions, drawn from a ZListItemData.
 */
public class ZListItem extends FrameLayout {

    /** The cell image's size; see ZListItemData.setImageSize for each one's dimensions. */
    public enum ImageSize {
        SMALL, MEDIUM, LARGE, PAYMENT, TREAT_SIZE, REGULAR
    }

    public ZListItem(Context context) {
        super(context);
    }

    public ZListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
