package com.library.zomato.ordering.deprecated.combo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A combo item's details: how the tabs of its groups are shown. */
public class ComboDetails implements Serializable {
    @SerializedName("group_navigation_details")
    private GroupNavigationDetails groupNavigationDetails;

    public GroupNavigationDetails getGroupNavigationDetails() { return groupNavigationDetails; }

    /** A group tab's check colour and its texts when active, selected and by default. */
    public static class GroupNavigationDetails implements Serializable {
        @SerializedName("checked_color")
        private String checkedColor;
        @SerializedName("active")
        private String active;
        @SerializedName("selected")
        private String selected;
        @SerializedName("default")
        private String defaultText;

        public String getCheckedColor() { return checkedColor; }
        public String getActive() { return active; }
        public String getSelected() { return selected; }
        public String getDefault() { return defaultText; }
    }
}
