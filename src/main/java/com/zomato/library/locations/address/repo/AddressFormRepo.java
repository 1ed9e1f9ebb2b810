/*
 * The address form's repository, holding its data fetcher, fixed at construction in a public final
 * field.
 */
package com.zomato.library.locations.address.repo;

import com.zomato.library.locations.address.network.AddressFormDataFetcherImpl;

public class AddressFormRepo {

    public final AddressFormDataFetcherImpl dataFetcher;

    public AddressFormRepo(AddressFormDataFetcherImpl dataFetcher) {
        this.dataFetcher = dataFetcher;
    }
}
