package com.zomato.library.locations.address.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.application.zomato.R;
import com.library.zomato.jumbo2.Jumbo;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.android.locationkit.utils.LocationUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.NetworkCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.repo.AddressFormRepo;
import com.zomato.library.locations.address.v2.models.AddressField;
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel;
import com.zomato.library.locations.useraddress.UserAddressFetcher;
import com.zomato.library.locations.useraddress.UserAddressService;
import com.zomato.library.locations.useraddress.UserAddressesResponse;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The address form: its rows are the address's name ("title") and its line ("subtitle"), filled
 * from the address edited (or, opened with only its id, once the user's addresses have it).
 */
public class AddressFormViewModel extends ViewModel implements AddressFieldViewModel.AddressFieldInteraction {

    public final Context context;

    public final AddressFormRepo repo;

    public final AddressFormInitModel initModel;

    /** The address as the server saved it; set once a save succeeds. */
    public final MutableLiveData<UserAddress> savedAddress = new MutableLiveData<>();

    /** The form's rows. */
    public final MutableLiveData<List<UniversalRvData>> rows = new MutableLiveData<>();

    /** The rows again once the address opened by its id has come: every row changed. */
    public final MutableLiveData<AddressUpdateData> rowUpdates = new MutableLiveData<>();

    /** The inputs' texts by identifier, as saving sends them. */
    public final HashMap<String, String> fields = new HashMap<>();

    private UserAddress address;

    public AddressFormViewModel(Context context, AddressFormRepo repo, AddressFormInitModel initModel) {
        this.context = context;
        this.repo = repo;
        this.initModel = initModel;
        address = initModel != null ? initModel.getUserAddress() : null;
        rows.setValue(buildRows());
        if (address == null && initModel != null && initModel.getAddressId() != null) {
            loadAddress(initModel.getAddressId());
        }
    }

    public interface Factory {
        AddressFormViewModel create(AddressFormInitModel addressFormInitModel);
    }

    private List<UniversalRvData> buildRows() {
        return Arrays.asList(
                new AddressField("title", address != null ? Objects.toString(address.getDisplayTitle(), "") : "",
                        ResourceUtils.getString(R.string.new_user_location_save_as), true, null),
                new AddressField("subtitle", address != null ? Objects.toString(address.getDisplaySubtitle(), "") : "",
                        ResourceUtils.getString(R.string.enter_complete_address), true, null));
    }

    /** The address of [id] is looked up among the user's; found, the rows show it. */
    private void loadAddress(int id) {
        new UserAddressFetcher(false, RetrofitHelper.createService(UserAddressService.class, "Zomato"))
                .fetchUserAddresses(new NetworkCallback<UserAddressesResponse>() {
                    @Override
                    public void onSuccess(UserAddressesResponse response) {
                        List<UserAddress> list = response.getUser() != null ? response.getUser().getAddresses() : response.getAddresses();
                        for (UserAddress each : list != null ? list : Arrays.<UserAddress>asList()) {
                            if (each.getId() == id) {
                                address = each;
                                List<UniversalRvData> filled = buildRows();
                                rowUpdates.postValue(new AddressUpdateData(filled,
                                        Arrays.asList(new AddressUpdateData.ChangedItem(0), new AddressUpdateData.ChangedItem(1))));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    @Override
    public void onFieldTextChanged(String identifier, String text) {
        fields.put(identifier, text);
    }

    @Override
    public void onFieldTextUpdated(String identifier, String text, String oldText) {
        fields.put(identifier, text);
    }

    @Override
    public void onTagEditEnded(String identifier, String text) {
        fields.put(identifier, text);
    }

    @Override
    public void onFieldClicked(String identifier) {
    }

    /** The form's close button: the close is tracked. */
    public void onCloseClicked() {
        Jumbo.g("address_form_closed", "address_form", "header", "", "button_tap");
    }

    /**
     * Saves the form's inputs as one of the user's addresses: an edited one under its id and at its
     * place, a new one at the device's (or the selected) location. A refused save keeps the form.
     */
    public void saveAddress() {
        HashMap<String, String> form = new HashMap<>(fields);
        form.put("lat", String.valueOf(address != null ? address.getLatitude() : LocationUtils.getLatitude()));
        form.put("lon", String.valueOf(address != null ? address.getLongitude() : LocationUtils.getLongitude()));
        if (address != null) {
            form.put("address_id", String.valueOf(address.getId()));
        }
        UserAddressService service = RetrofitHelper.createService(UserAddressService.class, "Zomato");
        service.saveAddress(form).enqueue(new Callback<UserAddress>() {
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
