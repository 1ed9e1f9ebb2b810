package com.library.zomato.ordering.leaderboard.repo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import java.io.Serializable;

/**
 * The leaderboard's bottom header; its second container holds the user's info (its top-left tag), its third the opt-in
 * check box and the action a tap on it runs.
 */
public class LBBottomHeaderData implements Serializable {

    @Expose
    @SerializedName("container2")
    private LBBottomHeaderInfoData container2;

    public LBBottomHeaderInfoData getContainer2() {
        return container2;
    }

    @Expose
    @SerializedName("container3")
    private CheckBoxContainer container3;

    public CheckBoxContainer getContainer3() {
        return container3;
    }

    /** The container of the check box. */
    public static class CheckBoxContainer implements Serializable {
        @Expose
        @SerializedName("checkbox")
        private CheckBoxData checkBoxdata;

        public CheckBoxData getCheckBoxdata() {
            return checkBoxdata;
        }
    }

    /** The check box: the action a tap on it runs. */
    public static class CheckBoxData implements Serializable {
        @Expose
        @SerializedName("click_action")
        private ActionItemData clickActionData;

        public ActionItemData getClickActionData() {
            return clickActionData;
        }
    }
}
