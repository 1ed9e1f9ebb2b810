/*
 * A plain FrameLayout with the code and XML-inflation constructors; it adds no layout or drawing
 * of its own.
 */
package com.zomato.ui.android.collectionViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container that holds a page's bottom sheet. */
public class ZBottomSheetHouse extends FrameLayout {

    public ZBottomSheetHouse(Context context) {
        super(context);
    }

    public ZBottomSheetHouse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
