package com.zomato.android.zcommons.tabbed.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

import java.io.Serializable;
import java.util.List;

/** One tab of the home bottom bar, as the home response sends it. */
public class Tab implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("click_action")
    private ActionItemData clickAction;

    /** The tab's sub-tabs as the server sends them. */
    @Expose
    @SerializedName("subtabs")
    private List<Object> subtabs;

    public String getId() {
        return id;
    }

    /** The title shown under the tab; a tab without one shows its id. */
    public String getTitle() {
        return title != null ? title : id;
    }

    public List<Object> getSubtabs() {
        return subtabs;
    }

    public void setSubtabs(List<Object> subtabs) {
        this.subtabs = subtabs;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public TabEnum getTabType() {
        return TabEnum.fromId(id);
    }
}
