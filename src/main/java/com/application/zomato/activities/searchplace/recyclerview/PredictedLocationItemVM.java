/*
 * View model for one predicted-location row, holding the bound LocationItem and the click listener
 * that LocationAdapter assigns.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class PredictedLocationItemVM extends ItemViewModel {

    public LocationItem item;

    public View.OnClickListener clickListener;

    @Override
    public final void setItem(Object item) {
        // Throws ClassCastException for anything but a LocationItem; null is stored as is before
        // notice 123 is raised.
        this.item = (LocationItem) item;
        notifyPropertyChanged(123);
    }
}
