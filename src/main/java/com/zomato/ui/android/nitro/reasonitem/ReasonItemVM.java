/*
 * Pairs a heading with a list of reason entries, sending a change notification after each field is
 * set.
 */
package com.zomato.ui.android.nitro.reasonitem;

import androidx.annotation.NonNull;

import com.zomato.ui.android.nitro.itemzlistitem.ReasonListItemVM;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class ReasonItemVM extends ViewModel {

    public String title;

    public ArrayList<ReasonListItemVM> items;

    public ReasonItemVM(@NonNull String title, @NonNull ArrayList<ReasonListItemVM> items) {
        super();
        this.title = title;
        notifyPropertyChanged(606);
        // The list is stored by reference, so changes the caller makes to it later show up here.
        this.items = items;
        notifyPropertyChanged(273);
    }

}
