package com.zomato.restaurantkit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.zomato.ui.android.databinding.RootOnlyBinding;

/** Binding of the layout opening_hours_timing_layout; it has no variables, so there is nothing to bind. */
public class OpeningHoursTimingLayoutBinding extends RootOnlyBinding {

    public OpeningHoursTimingLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
