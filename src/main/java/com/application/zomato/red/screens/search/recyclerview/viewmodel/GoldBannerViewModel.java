/*
 * Wraps a gold banner's server data (a title and a button) for the plan list. Gson fills Data, and
 * the view model only hands it back.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.io.Serializable;

/** A gold banner in the plan list: its title and its button. */
public class GoldBannerViewModel extends ViewModel {

    public static class Data implements Serializable {
        @SerializedName("title")
        public String title;
        /**
         * The JSON key "button" maps to buttonData.
         */
        @SerializedName("button")
        public ButtonData buttonData;
    }

    /**
     * Set once in the constructor; null if the caller passes null.
     */
    private final Data bannerData;

    public GoldBannerViewModel(Data bannerData) {
        this.bannerData = bannerData;
    }

    /**
     * Returns the held instance itself, so changes to its fields show in this view model.
     */
    public Data getBannerData() {
        return bannerData;
    }
}
