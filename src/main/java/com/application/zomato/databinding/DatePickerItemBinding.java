package com.application.zomato.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.application.zomato.search.events.viewModel.SearchEventsItemViewModel;

/** Base of the date picker row binding included in the events search page. */
public abstract class DatePickerItemBinding extends ViewDataBinding {
    public SearchEventsItemViewModel mDatePickerViewModel;

    public DatePickerItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public abstract void setDatePickerViewModel(SearchEventsItemViewModel datePickerViewModel);
}
