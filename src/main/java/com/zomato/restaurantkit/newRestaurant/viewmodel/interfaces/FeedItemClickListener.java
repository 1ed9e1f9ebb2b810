/*
 * Callbacks for feed rows. A photo tap passes its FeedPhotoItemRvData together with a flag, and a
 * row tap passes its position and row data.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import com.application.zomato.user.profile.model.FeedPhotoItemRvData;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public interface FeedItemClickListener
{

    public abstract void onPhotoClicked(FeedPhotoItemRvData feedphotoitemrvdata, boolean flag);

    public abstract void onItemClicked(int i, FeedRecyclerViewData feedrecyclerviewdata);
}
