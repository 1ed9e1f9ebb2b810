/*
 * Observer that, for id 0, receives a list of inventory items and posts a max-quantity event for
 * each item already present in InstantCartManagerImpl.cartItems; other ids return at once.
 */
package com.application.zomato.tabbed.home;

import androidx.lifecycle.Observer;

import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO;
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload;
import com.library.zomato.ordering.utils.MenuItemMaxQuantityAllowedEvent;
import com.zomato.commons.events.CommonsEvent;
import com.zomato.commons.events.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HomeCartObserver implements Observer<Object> {
    // Selects which observer this instance stands for.
    public final int id;

    public HomeCartObserver(int i) {
        this.id = i;
    }

    @Override
    public final void onChanged(Object any) {
        if (id != 0) {
            // ConsumerLocationFragment
            return;
        }
        // A null value posts nothing; elements must be InventoryItemDTO or the casts below throw
        // ClassCastException.
        List list = (List) any;
        if (list != null) {
            Iterable iterable = list;
            Collection arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only items whose id is a key of the shared cart map are kept; the rest get no
                // event.
                if (InstantCartManagerImpl.cartItems.containsKey(((InventoryItemDTO) next).getItemId())) {
                    arrayList.add(next);
                }
            }
            for (InventoryItemDTO inventoryItemDTO : (List<InventoryItemDTO>) arrayList) {
                Integer maxQuantity = inventoryItemDTO.getMaxQuantity();
                // A null max quantity is sent as Integer.MAX_VALUE: an item with a max of 3 posts
                // 3, while one without a max posts 2147483647.
                EventBus.INSTANCE.post(new CommonsEvent(MenuItemMaxQuantityAllowedEvent.INSTANCE, new MenuItemMaxQuantityAllowedPayload(inventoryItemDTO.getItemId(), maxQuantity != null ? maxQuantity.intValue() : Integer.MAX_VALUE)));
            }
        }
    }
}
