/*
 * Observer that, for id 0, turns the shared InstantCartManagerImpl.refreshPending flag into a
 * single CartRefreshEvent on the event bus; other ids do nothing.
 */
package com.application.zomato.tabbed.home;

import androidx.lifecycle.Observer;

import com.zomato.android.zcommons.utils.CartRefreshEvent;
import com.zomato.commons.events.CommonsEvent;
import com.zomato.commons.events.EventBus;

public final class HomeEventObserver implements Observer<Object> {
    // Selects which observer this instance stands for.
    public final int id;

    public HomeEventObserver(int i) {
        this.id = i;
    }

    @Override
    public final void onChanged(Object any) {
        if (this.id != 0) {
            // GenericListingFragment
            return;
        }
        if (InstantCartManagerImpl.refreshPending) {
            EventBus.INSTANCE.post(new CommonsEvent(CartRefreshEvent.INSTANCE));
            // Clearing the flag after posting means later changes post nothing until something
            // sets it again.
            InstantCartManagerImpl.refreshPending = false;
        }
    }
}
