package com.zomato.library.locations.address.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.zomato.library.locations.address.viewmodel.AddressFormViewModel;

public class AddressFormActivity extends AppCompatActivity {

    public AddressFormViewModel.Factory viewModelFactory;
}
