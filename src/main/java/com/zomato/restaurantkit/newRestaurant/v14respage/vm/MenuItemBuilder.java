package com.zomato.restaurantkit.newRestaurant.v14respage.vm;

import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.PaymentPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;

/** The view model of a page-header row, filled from its item's header. */
public class MenuItemBuilder extends PageHeaderViewModel {

    public MenuItemBuilder(PaymentPageHeaderItem item) {
        super(item.headerItem);
    }
}
