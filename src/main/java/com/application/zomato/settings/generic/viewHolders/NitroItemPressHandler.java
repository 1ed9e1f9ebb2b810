/*
 * Forwards each click on the view to the listener with the item fixed at construction; with a null
 * listener the click is ignored.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.view.View;

import com.application.zomato.settings.generic.data.NitroListItemData;
import com.application.zomato.settings.generic.interfaces.NitroItemClickListener;

public final class NitroItemPressHandler implements View.OnClickListener{

    public final NitroItemClickListener listener;
    public final NitroListItemData item;

    public NitroItemPressHandler(NitroItemClickListener listener, NitroListItemData item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(listener!=null)
            listener.onItemClicked(item);
    }
}
