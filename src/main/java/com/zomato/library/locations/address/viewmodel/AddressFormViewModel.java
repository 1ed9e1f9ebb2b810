package com.zomato.library.locations.address.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.library.zomato.jumbo2.Jumbo;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.repo.AddressFormRepo;
import com.zomato.library.locations.useraddress.UserAddressService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressFormViewModel extends ViewModel {

    public final Context context;

    public final AddressFormRepo repo;

    public final AddressFormInitModel initModel;

    /** The address as the server saved it; set once a save succeeds. */
    public final MutableLiveData<UserAddress> savedAddress = new MutableLiveData<>();

    public AddressFormViewModel(Context context, AddressFormRepo repo, AddressFormInitModel initModel) {
        this.context = context;
        this.repo = repo;
        this.initModel = initModel;
    }

    public interface Factory {
        AddressFormViewModel create(AddressFormInitModel addressFormInitModel);
    }

    /** The form's close button: the close is tracked. */
    public void onCloseClicked() {
        Jumbo.g("address_form_closed", "address_form", "header", "", "button_tap");
    }

    /** Saves the form's address (title, subtitle, lat, lon) as one of the user's; without an address nothing is sent. */
    public void saveAddress() {
        UserAddress address = initModel != null ? initModel.getUserAddress() : null;
        if (address == null) {
            return;
        }
        HashMap<String, String> fields = new HashMap<>();
        fields.put("title", address.getDisplayTitle() != null ? address.getDisplayTitle() : "");
        fields.put("subtitle", address.getDisplaySubtitle() != null ? address.getDisplaySubtitle() : "");
        fields.put("lat", String.valueOf(address.getLatitude()));
        fields.put("lon", String.valueOf(address.getLongitude()));
        UserAddressService service = RetrofitHelper.createService(UserAddressService.class, "Zomato");
        service.saveAddress(fields).enqueue(new Callback<UserAddress>() {
            @Override
            public void onResponse(Call<UserAddress> call, Response<UserAddress> response) {
                if (response.isSuccessful() && response.body() != null) {
                    savedAddress.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<UserAddress> call, Throwable t) {
            }
        });
    }
}
