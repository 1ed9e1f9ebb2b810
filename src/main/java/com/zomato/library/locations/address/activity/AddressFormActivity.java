package com.zomato.library.locations.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.application.zomato.R;
import com.zomato.android.zcommons.zStories.ZStoryClickHandler;
import com.zomato.chatsdk.chatuikit.rv.viewholders.ClickActionDispatcher;
import com.zomato.gamification.trivia.lobby.LobbyTaskRunnable;

import com.zomato.android.locationkit.data.UserAddress;

import com.zomato.library.locations.address.init.AddressFormInitModel;

import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR;
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;
import com.zomato.library.locations.databinding.LocationsActivityBinding;
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter;

import java.util.Collections;

public class AddressFormActivity extends GeneratedAddressFormActivity {

    public static final String KEY_INIT_MODEL = "init_model";

    public AddressFormViewModel.Factory viewModelFactory;

    /** The form's rows. */
    public UniversalAdapter adapter;

    public LocationsActivityBinding binding;

    /**
     * The form: its inputs drawn from the view model's rows (changed rows are set in place), the back
     * button closes it and the submit button saves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_form);
        AddressFormViewModel viewModel = getAddressFormViewModel();
        adapter = new UniversalAdapter(Collections.singletonList(new AddressFieldVR(viewModel)));
        binding.contentRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.contentRecycler.setAdapter(adapter);
        binding.backButton.setOnClickListener(new ClickActionDispatcher(this, 8));
        binding.submitButton.setText(getString(R.string.location_save_address));
        binding.submitButton.setOnClickListener(new ZStoryClickHandler(this, 13));
        viewModel.rows.observe(this, adapter::setItems);
        viewModel.rowUpdates.observe(this, update -> binding.contentRecycler.post(new LobbyTaskRunnable(1, update, this)));
    }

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
