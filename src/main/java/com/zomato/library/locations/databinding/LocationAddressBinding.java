/*
 * Holds typed references to the back icon, action button, and the title, subtitle and hint texts
 * of an address header layout, plus the AddressBaseViewModel variable a subclass applies through
 * setViewModel. inflate builds the view tree and its binding together.
 */
package com.zomato.library.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.application.zomato.R;

import com.zomato.library.locations.address.v2.viewmodels.AddressBaseViewModel;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public abstract class LocationAddressBinding extends ViewDataBinding {
    public static final int sDefaultIndex = 0;

    @NonNull
    public final ZButton actionButton;

    @NonNull
    public final ZIconFontTextView backIcon;

    @NonNull
    public final ZTextView hintText;

    @NonNull
    public final ZTextView subtitleText;

    @NonNull
    public final ZTextView titleText;
    public AddressBaseViewModel viewModel;

    public LocationAddressBinding(Object obj, View view, ZIconFontTextView backIcon, ZButton actionButton, ZTextView titleText, ZTextView subtitleText, ZTextView hintText) {
        // Reserves four observable slots for the subclass's observed fields.
        super(obj, view, 4);
        this.backIcon = backIcon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(AddressBaseViewModel addressBaseViewModel);

    @NonNull
    public static LocationAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates layout_location_header_v2 and returns the binding generated for
        // it, typed as this class. attachToRoot follows LayoutInflater rules.
        return DataBindingUtil.inflate(inflater, R.layout.layout_location_header_v2, root, attachToRoot);
    }
}
