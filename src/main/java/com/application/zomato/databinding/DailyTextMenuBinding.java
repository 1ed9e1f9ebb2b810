/*
 * Abstract holder for a layout with one RecyclerView, keeping the bound DailyTextMenuItem in
 * mItem; DailyTextMenuListBinding fills in setItem and the binding steps.
 */
package com.application.zomato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.activities.dailytextmenu.DailyTextMenuItem;

public abstract class DailyTextMenuBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    @NonNull
    public final RecyclerView recyclerView;
    public DailyTextMenuItem mItem;

    public DailyTextMenuBinding(Object component, View root, RecyclerView recyclerView) {
        // One observable slot, which the list binding uses as slot 0 for the item so its field
        // changes reach onFieldChange.
        super(component, root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(DailyTextMenuItem item);
}
