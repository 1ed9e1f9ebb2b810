/*
 * Click listener bound to one row's data; each click forwards that data to the listener, and a
 * null listener makes clicks do nothing.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.NitroItemClickListener;

public final class NitroItemClickHandler implements View.OnClickListener {

    public final NitroItemClickListener listener;
    public final NitroListItemData item;

    public NitroItemClickHandler(NitroItemClickListener listener, NitroListItemData item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(listener != null) {
            listener.onItemClicked(item);
        }
    }
}
