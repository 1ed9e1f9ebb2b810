package com.zomato.ui.android.buttonSet;

/**
 * Told when an item of a button set is picked or dropped. A set reports a pick through
 * onItemSelected and a drop through onItemDeselected; a listener that only handles the
 * checked/unchecked pair gets those through the defaults.
 */
public interface ButtonSetItemListener<T> {

    default void onItemChecked(T item) {
    }

    default void onItemUnchecked(T item) {
    }

    default void onItemSelected(T item) {
        onItemChecked(item);
    }

    default void onItemDeselected(T item) {
        onItemUnchecked(item);
    }
}
