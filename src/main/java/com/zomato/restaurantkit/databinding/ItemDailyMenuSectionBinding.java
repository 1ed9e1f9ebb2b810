package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout item_daily_menu_section; it has no variables, so there is nothing to bind. */
public class ItemDailyMenuSectionBinding extends RootOnlyBinding {

    public ItemDailyMenuSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
