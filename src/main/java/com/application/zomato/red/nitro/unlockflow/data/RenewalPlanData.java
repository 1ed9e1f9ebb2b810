package com.application.zomato.red.nitro.unlockflow.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The renewal card of a gold membership about to expire: its texts and the deep link of its action. */
public class RenewalPlanData implements Serializable {

    @SerializedName("title")
    public String titleText;
    @SerializedName("subtitle")
    public String subtitleText;
    @SerializedName("action_text")
    public String actionText;
    @SerializedName("deeplink")
    public String deepLink;
}
