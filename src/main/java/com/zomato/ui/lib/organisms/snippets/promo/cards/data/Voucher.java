package com.zomato.ui.lib.organisms.snippets.promo.cards.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.io.Serializable;

/** A promo code offered on the promo page: its code and the kind of offer it is. */
public class Voucher implements Serializable {

    @SerializedName("voucher_code")
    @Expose
    private String voucherCode;

    @SerializedName("offer_type")
    @Expose
    private String offerType;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    /** The line at the bottom of the promo's card and its apply button; both come with the promo's extra details. */
    @SerializedName("bottom_container")
    @Expose
    private TextData bottomContainer;

    @SerializedName("apply_button")
    @Expose
    private ButtonData applyButton;

    /** Whether the promo's extra details were fetched (kept on the app's side). */
    private boolean additionalInfoFetched;

    public TextData getBottomContainer() {
        return bottomContainer;
    }

    public void setBottomContainer(TextData bottomContainer) {
        this.bottomContainer = bottomContainer;
    }

    public ButtonData getApplyButton() {
        return applyButton;
    }

    public void setApplyButton(ButtonData applyButton) {
        this.applyButton = applyButton;
    }

    public boolean isAdditionalInfoFetched() {
        return additionalInfoFetched;
    }

    public void setAdditionalInfoFetched(boolean additionalInfoFetched) {
        this.additionalInfoFetched = additionalInfoFetched;
    }
}
