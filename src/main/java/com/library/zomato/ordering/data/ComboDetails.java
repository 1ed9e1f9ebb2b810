package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.ColorData;

import java.io.Serializable;

/** A combo item's details: how its group tabs look as the user moves through them. */
public class ComboDetails implements Serializable {

    @Expose @SerializedName("group_navigation_details")
    private GroupNavigationDetails groupNavigationDetails;

    public GroupNavigationDetails getGroupNavigationDetails() { return groupNavigationDetails; }

    /** The group tabs' colours: a tick's, and a tab's when active (shown), selected (picked) or neither. */
    public static class GroupNavigationDetails implements Serializable {
        @Expose @SerializedName("checked_color") private ColorData checkedColor;
        @Expose @SerializedName("active") private ColorData active;
        @Expose @SerializedName("selected") private ColorData selected;
        @Expose @SerializedName("default") private ColorData defaultColor;

        public ColorData getCheckedColor() { return checkedColor; }
        public ColorData getActive() { return active; }
        public ColorData getSelected() { return selected; }
        public ColorData getDefault() { return defaultColor; }
    }
}
