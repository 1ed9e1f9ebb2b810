package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder;

import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/** A list's page-header row (type 1): the title, subtitle and image of its PageHeaderItem. */
public class PaymentPageHeaderItem extends CustomRecyclerViewData {
    public final PageHeaderItem headerItem;

    public PaymentPageHeaderItem(PageHeaderItem headerItem) {
        super(1);
        this.headerItem = headerItem;
    }
}
