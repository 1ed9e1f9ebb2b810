package com.zomato.android.zcommons.tabbed.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.lib.data.tab.SubTabProvider;
import com.zomato.ui.lib.snippets.SnippetResponseData;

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
    private List<SubTabProvider> subtabs;

    /** The tab's sub-tabs as a tab snippet, whose items are the sub-tabs' pages. */
    @Expose
    @SerializedName("subtabs_v2")
    private SnippetResponseData subTabsV2;

    public String getId() {
        return id;
    }

    /** The title shown under the tab; a tab without one shows its id. */
    public String getTitle() {
        return title != null ? title : id;
    }

    public List<SubTabProvider> getSubtabs() {
        return subtabs;
    }

    public void setSubtabs(List<SubTabProvider> subtabs) {
        this.subtabs = subtabs;
    }

    public SnippetResponseData getSubTabsV2() {
        return subTabsV2;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }

    public TabEnum getTabType() {
        return TabEnum.fromId(id);
    }
}
