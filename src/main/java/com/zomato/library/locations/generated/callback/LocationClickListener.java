/*
 * Routes clicks from a LocationAddressBinding layout to its view model. onClick casts the held
 * ClickHandler to LocationAddressBinding, so any other ClickHandler throws ClassCastException on
 * the first click. Callback ids 1 and 2 both call onRefresh on the binding's current viewModel,
 * and both do nothing while it is null. Any other id is ignored.
 */
package com.zomato.library.locations.generated.callback;

import android.view.View;

import com.zomato.library.locations.address.v2.viewmodels.AddressBaseViewModel;
import com.zomato.library.locations.databinding.LocationAddressBinding;

public final class LocationClickListener implements android.view.View.OnClickListener {
    public final int callbackId;
    public final ClickHandler listener;

    public interface ClickHandler {
    }

    public LocationClickListener(ClickHandler listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public final void onClick(View view) {
        // The view model is read at click time, so a viewModel set after this listener was created
        // is still used.
        LocationAddressBinding locationAddressBinding = (LocationAddressBinding) this.listener;
        int i = this.callbackId;
        if (i != 1) {
            if (i != 2) {
                return;
            }
            AddressBaseViewModel addressBaseViewModel2 = locationAddressBinding.viewModel;
            if ((addressBaseViewModel2 == null ? 0 : 1) != 0) {
                addressBaseViewModel2.onRefresh();
                return;
            }
            return;
        }
        AddressBaseViewModel addressBaseViewModel3 = locationAddressBinding.viewModel;
        if ((addressBaseViewModel3 == null ? 0 : 1) != 0) {
            addressBaseViewModel3.onRefresh();
        }
    }
}
