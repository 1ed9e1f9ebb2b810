package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical group of check labels, any number of which may be checked.
 */
public class ZCheckboxGroup extends LinearLayout {

    /** Told when an item of the group is checked or unchecked. */
    public interface CheckboxGroupItemListener<T> {
        void onItemChecked(T item);

        void onItemUnchecked(T item);
    }

    public ZCheckboxGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ZCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
