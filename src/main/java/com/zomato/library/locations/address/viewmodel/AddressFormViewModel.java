package com.zomato.library.locations.address.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.repo.AddressFormRepo;

public class AddressFormViewModel extends ViewModel {

    public final Context context;

    public final AddressFormRepo repo;

    public final AddressFormInitModel initModel;

    public AddressFormViewModel(Context context, AddressFormRepo repo, AddressFormInitModel initModel) {
        this.context = context;
        this.repo = repo;
        this.initModel = initModel;
    }

    public interface Factory {
        AddressFormViewModel create(AddressFormInitModel addressFormInitModel);
    }
}
