package com.library.zomato.ordering.leaderboard.repo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.TagData;
import java.io.Serializable;

/** The user's info container of the leaderboard's bottom header: the tag at its top left (its colour fills the user's tag). */
public class LBBottomHeaderInfoData implements Serializable {

    @Expose
    @SerializedName("top_left_tag")
    private TagData topLeftTag;

    public TagData getTopLeftTag() {
        return topLeftTag;
    }
}
