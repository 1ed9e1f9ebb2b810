/*
 * View model for a current-location row. It holds the click listener given at construction and the
 * CurrentLocationItem passed to setItem, and notifies the binding after each is set.
 */
package com.zomato.ui.android.nitro.itemcurrentlocation;

import android.view.View;

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public final class CurrentLocationItemVM extends ItemViewModel {
    public View.OnClickListener clickListener;
    public CurrentLocationItem item;

    public CurrentLocationItemVM(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        notifyPropertyChanged(330);
    }

    @Override
    public final void setItem(Object object) {
        // Any object that is not a CurrentLocationItem throws ClassCastException here.
        item = (CurrentLocationItem) object;
        notifyPropertyChanged(123);
    }
}
