/*
 * Holds the state of one list row with a title, a list of checkable items, and an optional
 * free-text comment. The full constructor fills the row and normalises its input. setItem rebinds
 * the title and items from a ResponseItemData. setSelected and setExpanded each pair a field write
 * with a change notification. The comment watcher writes edited text back into comment, so the
 * typed value can be read from the model.
 */
package com.zomato.ui.android.nitro.responseitem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.buttonSet.ButtonSetItemListener;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.buttonsNew.ZCheckLabel;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

import java.util.ArrayList;

public class ResponseItemVM<T extends ZCheckLabel.CheckLabelItem> extends ItemViewModel {

    public String title, subtitle;

    public boolean showDivider, clickable, checked, selected, required;
    public boolean expanded;

    public ArrayList<T> items;

    public ButtonSetItemListener<T> checkboxSelector;

    public ZCheckboxGroup.CheckboxGroupItemListener<T> checkboxGroup;

    public String comment;

    /**
     * The initializer sets this, so rows built with the no-argument constructor also start
     * enabled.
     */
    public boolean enabled = true;

    public TextWatcher commentWatcher;

    public View.OnClickListener clickListener;

    public int visibility;

    /**
     * Leaves every field at its default except enabled. visibility stays 0, which equals
     * View.VISIBLE.
     */
    public ResponseItemVM() {
    }

    public ResponseItemVM(
            @NonNull String title,
            @NonNull ArrayList<T> items,
            boolean showDivider,
            View.OnClickListener clickListener,
            boolean clickable,
            ResponseItemListener listener) {
        super();
        // An empty title hides the row and leaves title null. Otherwise visibility stays 0
        // (visible) and the title is stored. A null title throws NullPointerException here.
        if(title.isEmpty()) {
            visibility = View.GONE;
            notifyPropertyChanged(614);
        } else {
            this.title = title;
            notifyPropertyChanged(606);
        }
        // A null or empty list is swapped for a new empty list, so items is never null after this
        // constructor.
        if(!ListUtils.isNullOrEmpty(items)) {
            this.items = items;
        } else {
            this.items = new ArrayList<>(0);
        }
        notifyPropertyChanged(420);
        this.showDivider = showDivider;
        notifyPropertyChanged(302);
        this.clickable = clickable;
        notifyPropertyChanged(72);
        this.clickListener = clickListener;
        notifyPropertyChanged(569);
        this.checked = false;
        notifyPropertyChanged(497);
        this.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the full text after each edit, so comment always holds the latest value of
                // the field.
                String comment = editable.toString();
                ResponseItemVM.this.comment = comment;
            }
        };
        notifyPropertyChanged(337);
        // Rows start expanded. Calling the setter also sends that field's change notification.
        setExpanded(true);
        enabled = true;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(519);
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(81);
    }

    @Override
    public final void setItem(Object item) {
        // Any object that is not a ResponseItemData throws ClassCastException here.
        ResponseItemData responseItemData = (ResponseItemData) item;
        this.title = responseItemData.title;
        notifyPropertyChanged(606);
        // The subtitle is cleared on every rebind. items is taken as given, so unlike in the
        // constructor it may be null.
        this.subtitle = null;
        notifyPropertyChanged(403);
        this.items = responseItemData.items;
        notifyPropertyChanged(420);
    }

    public interface ResponseItemListener {}

}
