/*
 * Backs a location-search list seeded with a single "use my current location" row, and builds one
 * of two bound row kinds by view type. Rows of type 11 get a current-location view model whose
 * taps go to a LocationClickListener holding this adapter. Rows of type 101 get a
 * PredictedLocationItemVM whose listener holds both this adapter and that view model. The public
 * listener field is how click handlers reach the screen when a tap happens.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.databinding.ItemPredictedLocationBinding;
import com.zomato.android.zcommons.recyclerview.RecyclerViewItemData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.databinding.ItemCurrentLocationBinding;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItemVM;
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder;
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter;

public final class LocationAdapter extends RecyclerViewAdapter<RecyclerViewItemData> {

    /**
     * Read by the click listeners at tap time; when it is null, LocationClickListener ignores the
     * tap.
     */
    public final LocationCallbacks listener;

    public LocationAdapter(LocationCallbacks listener) {
        this.listener = listener;
        // Clearing first leaves the current-location row as the only item after construction,
        // whatever items held before.
        items.clear();
        items.add(new CurrentLocationItem(ResourceUtils.getString(R.string.app_use_my_current_location)));
    }

    @Override
    public final BindingViewHolder createItemViewHolder(RecyclerView parent, int viewType) {

        // View types are matched as the literal numbers 11 and 101; any other type falls through
        // to return null.
        switch (viewType) {
            case 11:

                View view = android.support.v4.media.d_2.d(parent, R.layout.item_current_location, parent, false);
                // Both row kinds get the same side padding left and right and zero top and bottom,
                // replacing any padding the layout set.
                view.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0);
                CurrentLocationItemVM currentItemVM = new CurrentLocationItemVM(new LocationClickListener(LocationAdapter.this));

                ItemCurrentLocationBinding currentItemBinding = (ItemCurrentLocationBinding) DataBindingUtil.bind(view);
                currentItemBinding.setViewModel(currentItemVM);
                return new BindingViewHolder<>(currentItemBinding, currentItemVM);

            case 101:

                view = android.support.v4.media.d_2.d(parent, R.layout.item_predicted_location, parent, false);
                view.setPadding(ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0, ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding), 0);
                PredictedLocationItemVM predictedItemVM = new PredictedLocationItemVM();
                // The click listener needs the view model it belongs to, so the view model is
                // created first and the listener assigned afterwards, followed by a property
                // change notice with id 98.
                predictedItemVM.clickListener = new PredictedLocationClickListener(LocationAdapter.this, predictedItemVM);
                predictedItemVM.notifyPropertyChanged(98);
                ItemPredictedLocationBinding predictedItemBinding = (ItemPredictedLocationBinding) DataBindingUtil.bind(view);
                predictedItemBinding.setViewModel(predictedItemVM);
                return new BindingViewHolder<>(predictedItemBinding, predictedItemVM);
        }
        return null;
    }

    /**
     * Has no methods, but LocationClickListener casts an instance to SearchPlaceHolder, so a
     * non-null listener given to this adapter must be one or taps throw ClassCastException.
     */
    public interface LocationCallbacks {

    }
}
