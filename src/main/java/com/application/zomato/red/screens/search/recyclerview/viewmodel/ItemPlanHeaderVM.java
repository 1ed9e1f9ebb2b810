/*
 * Wraps the plan list header's server data for binding. Gson fills Data from the keys below, and
 * the view model exposes it as a final field.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel;

import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.io.Serializable;

/** The header of the plan list: image, title and subtitle with their colours. */
public class ItemPlanHeaderVM extends ViewModel {

    public static class Data implements Serializable {
        @SerializedName("title")
        public String title;
        /**
         * Colours arrive as strings and are not parsed here.
         */
        @SerializedName("title_color")
        public String titleColor;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("subtitle_color")
        public String subtitleColor;
        /**
         * The JSON key "image" maps to imageUrl.
         */
        @SerializedName("image")
        public String imageUrl;
    }

    /**
     * Public and final: set once in the constructor, though the fields of Data can still change.
     */
    public final Data data;

    public ItemPlanHeaderVM(Data data) {
        this.data = data;
    }
}
