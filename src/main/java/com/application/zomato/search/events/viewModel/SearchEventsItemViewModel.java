package com.application.zomato.search.events.viewModel;

import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/** The date picker row of the events search. */
public class SearchEventsItemViewModel extends ViewModel {
}
