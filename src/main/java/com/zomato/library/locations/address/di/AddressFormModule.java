/*
 * Builds the address form's Retrofit service from whichever Retrofit instance its caller passes
 * in.
 */
package com.zomato.library.locations.address.di;

import com.zomato.library.locations.address.network.AddressService;

import retrofit2.Retrofit;

public final class AddressFormModule {

    public AddressService provideAddressService(Retrofit retrofit) {
        return retrofit.create(AddressService.class);
    }
}
