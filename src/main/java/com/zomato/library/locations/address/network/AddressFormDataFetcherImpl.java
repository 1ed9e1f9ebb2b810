/*
 * Holds the address form's network service and location utilities, set once in its constructor and
 * public final for callers.
 */
package com.zomato.library.locations.address.network;

import com.zomato.android.locationkit.utils.LocationUtils;

public class AddressFormDataFetcherImpl {

    public final AddressService service;

    public final LocationUtils locationUtils;

    public AddressFormDataFetcherImpl(AddressService service, LocationUtils locationUtils) {
        this.service = service;
        this.locationUtils = locationUtils;
    }
}
