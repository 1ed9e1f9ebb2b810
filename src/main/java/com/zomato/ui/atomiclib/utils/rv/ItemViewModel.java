package com.zomato.ui.atomiclib.utils.rv;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The view model of one list row; the row's holder hands it each item to show. */
public abstract class ItemViewModel<T> extends ViewModel implements ItemBinder<T> {

    @Override
    public abstract void setItem(T item);
}
