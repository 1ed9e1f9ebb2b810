package com.zomato.android.zcommons.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/** A game button: background, foreground and top images, a title, and the action of a tap. */
public class GameButtonDataType1 implements Serializable {

    @Expose
    @SerializedName("title")
    private TextData title;

    @Expose
    @SerializedName("bg_image")
    private ImageData bgImage;

    @Expose
    @SerializedName("fg_image")
    private ImageData fgImage;

    @Expose
    @SerializedName("top_image")
    private ImageData topImage;

    @Expose
    @SerializedName("click_action")
    private ActionItemData clickAction;

    public GameButtonDataType1() {
    }

    public GameButtonDataType1(TextData title, ImageData bgImage, ImageData fgImage, ImageData topImage, ActionItemData clickAction) {
        this.title = title;
        this.bgImage = bgImage;
        this.fgImage = fgImage;
        this.topImage = topImage;
        this.clickAction = clickAction;
    }

    public TextData getTitle() {
        return title;
    }

    public ImageData getBgImage() {
        return bgImage;
    }

    public ImageData getFgImage() {
        return fgImage;
    }

    public ImageData getTopImage() {
        return topImage;
    }

    public ActionItemData getClickAction() {
        return clickAction;
    }
}
