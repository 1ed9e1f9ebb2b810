package com.zomato.library.locations.address.activity;

/**
 * Implemented by the generated activity component; fills the address form's injected fields.
 */
public interface AddressFormActivityInjector {
    void injectAddressFormActivity(AddressFormActivity addressFormActivity);

    default void inject(AddressFormActivity addressFormActivity) {
        injectAddressFormActivity(addressFormActivity);
    }
}
