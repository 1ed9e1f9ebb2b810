package com.zomato.ui.lib.organisms.snippets.promo.cards.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
}
