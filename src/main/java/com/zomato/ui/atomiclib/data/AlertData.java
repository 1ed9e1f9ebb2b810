/*
 * Holds the fields of a server-sent alert as Gson reads them: each field takes the JSON key named
 * in its @SerializedName, and each getter and setter pair reads and replaces it with no checks or
 * copying. No field has an initializer, so any key missing from the JSON leaves its field null,
 * and callers must allow for null in each one. ActionItemDataDeserializer parses the data of
 * "custom_alert" and "custom_alert_type_2" actions into this class.
 */
package com.zomato.ui.atomiclib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

/** An alert popup from the server: its texts, images, up to three actions and look. */
public class AlertData extends BaseTrackingData {

    @Expose @SerializedName("id") private String alertId;
    @Expose @SerializedName("header") private TextData header;
    @Expose @SerializedName("title") private TextData title;
    @Expose @SerializedName("message") private TextData message;
    @Expose @SerializedName("subtitle1") private TextData subtitle1;
    @Expose @SerializedName("subtitle2") private TextData subtitle2;
    @Expose @SerializedName("image") private ImageData image;
    @Expose @SerializedName("bg_image") private ImageData bgImage;
    @Expose @SerializedName("full_bg_image") private ImageData fullBgImage;
    @Expose @SerializedName("bg_color") private ColorData bgColor;
    /**
     * Each of the three actions is parsed on its own and may be null, so an alert can carry any
     * number of them from none to three.
     */
    @Expose @SerializedName("positive_action") private ButtonData positiveAction;
    @Expose @SerializedName("negative_action") private ButtonData negativeAction;
    @Expose @SerializedName("neutral_action") private ButtonData neutralAction;
    /**
     * Null when the server sends no auto_dismiss_data; AutoDismissData.getTimeInSeconds returns
     * its time unchanged.
     */
    @Expose @SerializedName("auto_dismiss_data") private AutoDismissData autoDismissData;
    @Expose @SerializedName("overlay_animation") private AnimationData overlayAnimation;
    /**
     * A boxed Boolean, so a missing key gives null rather than false; the three separator1 fields
     * are read independently, and nothing here makes the colour and the gradient exclusive.
     */
    @Expose @SerializedName("show_separator1") private Boolean separator1Visibility;
    @Expose @SerializedName("separator1_color") private ColorData separator1ColorData;
    @Expose @SerializedName("separator1_gradient") private GradientColorData separator1GradientColorData;

    /**
     * Getters hand back the stored reference itself, so changes made to a returned TextData or
     * ButtonData show up in this alert too.
     */
    public String getAlertId() { return alertId; }
    public void setAlertId(String alertId) { this.alertId = alertId; }
    public TextData getHeader() { return header; }
    public void setHeader(TextData header) { this.header = header; }
    public TextData getTitle() { return title; }
    public void setTitle(TextData title) { this.title = title; }
    public TextData getMessage() { return message; }
    public void setMessage(TextData message) { this.message = message; }
    public TextData getSubtitle1() { return subtitle1; }
    public void setSubtitle1(TextData subtitle1) { this.subtitle1 = subtitle1; }
    public TextData getSubtitle2() { return subtitle2; }
    public void setSubtitle2(TextData subtitle2) { this.subtitle2 = subtitle2; }
    public ImageData getImage() { return image; }
    public void setImage(ImageData image) { this.image = image; }
    public ImageData getBgImage() { return bgImage; }
    public void setBgImage(ImageData bgImage) { this.bgImage = bgImage; }
    public ImageData getFullBgImage() { return fullBgImage; }
    public void setFullBgImage(ImageData fullBgImage) { this.fullBgImage = fullBgImage; }
    public ColorData getBgColor() { return bgColor; }
    public void setBgColor(ColorData bgColor) { this.bgColor = bgColor; }
    public ButtonData getPositiveAction() { return positiveAction; }
    public void setPositiveAction(ButtonData positiveAction) { this.positiveAction = positiveAction; }
    public ButtonData getNegativeAction() { return negativeAction; }
    public void setNegativeAction(ButtonData negativeAction) { this.negativeAction = negativeAction; }
    public ButtonData getNeutralAction() { return neutralAction; }
    public void setNeutralAction(ButtonData neutralAction) { this.neutralAction = neutralAction; }
    public AutoDismissData getAutoDismissData() { return autoDismissData; }
    public void setAutoDismissData(AutoDismissData autoDismissData) { this.autoDismissData = autoDismissData; }
    public AnimationData getOverlayAnimation() { return overlayAnimation; }
    public void setOverlayAnimation(AnimationData overlayAnimation) { this.overlayAnimation = overlayAnimation; }
    /**
     * Returns the boxed value as is; unboxing it in a condition throws NullPointerException when
     * the key was absent.
     */
    public Boolean getSeparator1Visibility() { return separator1Visibility; }
    public void setSeparator1Visibility(Boolean visibility) { this.separator1Visibility = visibility; }
    public ColorData getSeparator1ColorData() { return separator1ColorData; }
    public void setSeparator1ColorData(ColorData colorData) { this.separator1ColorData = colorData; }
    public GradientColorData getSeparator1GradientColorData() { return separator1GradientColorData; }
    /**
     * Stores the gradient reference it is given, including null, which clears it.
     */
    public void setSeparator1GradientColorData(GradientColorData data) { this.separator1GradientColorData = data; }
}
