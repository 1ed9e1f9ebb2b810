package com.zomato.android.zcommons.filters.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;
import java.util.List;

/** The filters of a page: containers of filter items, each of which may be applied or hidden. */
public class FilterObject implements Serializable {

    /** One filter: its ids and key, its label and the colour it takes when applied. */
    public static class FilterItem implements Serializable {
        @Expose @SerializedName("id")
        private String id;
        @Expose @SerializedName("filter_id")
        private String filterID;
        @Expose @SerializedName("key")
        private String key;
        @Expose @SerializedName("text")
        private TextData textData;
        @Expose @SerializedName("active_color")
        private ColorData activeColorData;
        @Expose @SerializedName("is_applied")
        private boolean applied;
        @Expose @SerializedName("is_hidden")
        private boolean hidden;
        @Expose @SerializedName("filter_option")
        private String filterOption;

        /** How the filter joins the others applied: "and" or "or". */
        public String getFilterOption() {
            return filterOption;
        }

        public String getID() {
            return id;
        }

        public String getFilterID() {
            return filterID;
        }

        public String getKey() {
            return key;
        }

        public TextData getTextData() {
            return textData;
        }

        public ColorData getActiveColorData() {
            return activeColorData;
        }

        public boolean isApplied() {
            return applied;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }

        public boolean isHidden() {
            return hidden;
        }
    }

    /** A group of filters shown together (such as the steps of a slider): its title, end labels and items. */
    public static class FilterContainer implements Serializable {
        @Expose @SerializedName("title")
        private TextData textData;
        @Expose @SerializedName("top_label")
        private String topLabel;
        @Expose @SerializedName("bottom_label")
        private String bottomLabel;
        @Expose @SerializedName("items")
        private List<FilterItem> filterItemList;

        public TextData getTextData() {
            return textData;
        }

        public String getTopLabel() {
            return topLabel;
        }

        public String getBottomLabel() {
            return bottomLabel;
        }

        public List<FilterItem> getFilterItemList() {
            return filterItemList;
        }

        @Expose @SerializedName("model_id")
        private String modelID;

        /** The filter model this container belongs to, or null. */
        public String getModelID() {
            return modelID;
        }
    }
}
