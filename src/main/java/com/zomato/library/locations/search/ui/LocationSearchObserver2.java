/*
 * Observer whose onChanged reads the LocationSearchViewModel companion and otherwise ignores each
 * emitted value.
 */
package com.zomato.library.locations.search.ui;

import androidx.lifecycle.Observer;

public final class LocationSearchObserver2 implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LocationSearchViewModel.Companion companion = LocationSearchViewModel.Companion;
    }
}
