package com.application.zomato.red.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One section of a plan list: its texts, price and the icon of its call to action. */
public class PlanSectionItem implements Serializable {

    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("formatted_buy_amount")
    public String formattedBuyAmount;
    @SerializedName("cta_icon")
    public String ctaIcon;
}
