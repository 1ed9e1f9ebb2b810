package com.zomato.library.locations.address.activity;

import android.app.Activity;
import android.content.Intent;

import com.zomato.android.locationkit.data.UserAddress;

import com.zomato.library.locations.address.init.AddressFormInitModel;

import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

public class AddressFormActivity extends GeneratedAddressFormActivity {

    public static final String KEY_INIT_MODEL = "init_model";

    public AddressFormViewModel.Factory viewModelFactory;

    /** The form's rows. */
    public UniversalAdapter adapter;

    /** Opens the form with [initModel]; its result comes back under [requestCode]. */
    public static void start(Activity activity, AddressFormInitModel initModel, int requestCode) {
        Intent intent = new Intent(activity, AddressFormActivity.class).putExtra(KEY_INIT_MODEL, initModel);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The form's starter as the address book calls it. */
    public static final class AddressFormCompanion {
        private AddressFormCompanion() {
        }

        public static void start(Activity activity, AddressFormInitModel initModel, int requestCode) {
            AddressFormActivity.start(activity, initModel, requestCode);
        }
    }

    private AddressFormViewModel addressFormViewModel;

    /** The form's view model, made by the injected factory for what the form opened with. */
    public AddressFormViewModel getAddressFormViewModel() {
        if (addressFormViewModel == null) {
            addressFormViewModel = viewModelFactory.create((AddressFormInitModel) getIntent().getSerializableExtra(KEY_INIT_MODEL));
        }
        return addressFormViewModel;
    }

    /** The save button: the address is saved; once the server has it the form closes with it (extra "address"). */
    public static void handleSave(AddressFormActivity activity) {
        AddressFormViewModel viewModel = activity.getAddressFormViewModel();
        if (!viewModel.savedAddress.hasObservers()) {
            viewModel.savedAddress.observe(activity, (UserAddress address) -> {
                activity.setResult(RESULT_OK, new Intent().putExtra("address", address));
                activity.finish();
            });
        }
        viewModel.saveAddress();
    }
}
