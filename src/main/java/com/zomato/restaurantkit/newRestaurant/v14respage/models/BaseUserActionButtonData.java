package com.zomato.restaurantkit.newRestaurant.v14respage.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer;
import java.io.Serializable;

/** What a user action button shows besides itself: the tooltip over it, if any. */
public class BaseUserActionButtonData implements Serializable {

    @Expose
    @SerializedName("tooltip")
    private ZTooltipDataContainer toolTipDataContainer;

    public ZTooltipDataContainer getToolTipDataContainer() {
        return toolTipDataContainer;
    }
}
