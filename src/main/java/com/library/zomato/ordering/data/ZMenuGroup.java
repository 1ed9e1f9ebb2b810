package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** A choice group of a dish's customisation (sizes, add-ons, ...). */
public class ZMenuGroup implements Serializable {
    @com.google.gson.annotations.SerializedName("combo_selection_details")
    private ComboSelectionDetails comboSelectionDetails;

    /** How the group's tab reads in a combo; never null. */
    public ComboSelectionDetails getComboSelectionDetails() {
        return comboSelectionDetails != null ? comboSelectionDetails : new ComboSelectionDetails();
    }

    /** The group's tab in a combo: its title. */
    public static class ComboSelectionDetails implements Serializable {
        @com.google.gson.annotations.SerializedName("title")
        private Title title;

        /** Never null. */
        public Title getTitle() { return title != null ? title : new Title(); }
    }

    /** A combo tab's title once something is picked, while shown, otherwise; and its subtitle. */
    public static class Title implements Serializable {
        @com.google.gson.annotations.SerializedName("added_title") private String addedTitle;
        @com.google.gson.annotations.SerializedName("active_title") private String activeTitle;
        @com.google.gson.annotations.SerializedName("default_title") private String defaultTitle;
        @com.google.gson.annotations.SerializedName("subtitle") private String subtitle;

        public String getAddedTitle() { return addedTitle; }
        public String getActiveTitle() { return activeTitle; }
        public String getDefaultTitle() { return defaultTitle; }
        public String getSubtitle() { return subtitle; }
    }

    @SerializedName("items")
    private ArrayList<ZMenuItem> items;

    /** The group's name, and how many of its items must (min) and may (max, 1 for one at a time) be chosen. */
    @SerializedName("name")
    private String name;
    @SerializedName("min")
    private int min;
    @SerializedName("max")
    private int max;

    public String getName() { return name; }
    public int getMin() { return min; }
    public int getMax() { return max; }

    /** The group's choices, in the order they show; never null. */
    public ArrayList<ZMenuItem> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
