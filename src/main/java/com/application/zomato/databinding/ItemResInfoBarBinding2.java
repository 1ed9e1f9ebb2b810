package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.newRestaurant.viewholders.RestaurantHeaderViewModel;

/** Base of the restaurant info bar binding included in the restaurant menu cart page. */
public abstract class ItemResInfoBarBinding2 extends ViewDataBinding {
    public RestaurantHeaderViewModel mViewModel;

    public ItemResInfoBarBinding2(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setViewModel(RestaurantHeaderViewModel viewModel);
}
