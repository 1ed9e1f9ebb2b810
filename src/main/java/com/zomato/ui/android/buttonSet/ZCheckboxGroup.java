package com.zomato.ui.android.buttonSet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zomato.ui.android.buttonsNew.ZCheckLabel;

import java.util.List;

/**
 * A vertical group of check labels, one for each item. With a ButtonSetItemListener it is a set
 * of choices of which one is picked at a time; with a CheckboxGroupItemListener any number may be
 * checked.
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

    /**
     * Shows one label for each item, checked as the item is; a locked item can't be toggled. A
     * toggle is written to the item and told to the listeners; with a selector, picking an item
     * first drops the one picked before.
     */
    public <T extends ZCheckLabel.CheckLabelItem> void setItems(List<T> items,
                                                                ButtonSetItemListener<T> selector,
                                                                CheckboxGroupItemListener<T> group) {
        removeAllViews();
        if (items == null) {
            return;
        }
        for (T item : items) {
            ZCheckLabel label = new ZCheckLabel(getContext());
            label.setText(item.getTitle());
            label.setChecked(item.isChecked());
            label.setOnCheckChangeListener(new ZCheckLabel.OnCheckChangeListener() {
                @Override
                public boolean canToggle(ZCheckLabel view) {
                    return !item.isLocked();
                }

                @Override
                public void onChecked(ZCheckLabel view) {
                    if (selector != null) {
                        for (int i = 0; i < items.size(); i++) {
                            T other = items.get(i);
                            if (other != item && other.isChecked()) {
                                other.setChecked(false);
                                ((ZCheckLabel) getChildAt(i)).setChecked(false);
                                selector.onItemDeselected(other);
                            }
                        }
                    }
                    item.setChecked(true);
                    if (selector != null) {
                        selector.onItemSelected(item);
                    }
                    if (group != null) {
                        group.onItemChecked(item);
                    }
                }

                @Override
                public void onUnchecked(ZCheckLabel view) {
                    item.setChecked(false);
                    if (selector != null) {
                        selector.onItemDeselected(item);
                    }
                    if (group != null) {
                        group.onItemUnchecked(item);
                    }
                }
            });
            addView(label);
        }
    }
}
