package com.application.zomato.activities.searchplace;

import com.application.zomato.activities.searchplace.recyclerview.LocationAdapter;

/** Hands the place list's rows the presenter of their search-place screen. */
public final class SearchPlaceHolder implements LocationAdapter.LocationCallbacks {
    public final SearchPlacePresenter presenter;

    public SearchPlaceHolder(SearchPlacePresenter presenter) {
        this.presenter = presenter;
    }
}
