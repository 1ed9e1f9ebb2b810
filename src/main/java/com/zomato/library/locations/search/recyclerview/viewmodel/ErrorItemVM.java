/*
 * Row view model that holds one ErrorItemData; setItem throws ClassCastException for any other
 * non-null type, then notifies bound views of the change.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel;

import com.zomato.library.locations.search.recyclerview.data.ErrorItemData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public class ErrorItemVM extends ItemViewModel {
    public ErrorItemData item;

    @Override // com.zomato.ui.atomiclib.utils.rv.ItemViewModel
    public final void setItem(Object obj) {
        this.item = (ErrorItemData) obj;
        // data binding property id
        notifyPropertyChanged(123);
    }
}
