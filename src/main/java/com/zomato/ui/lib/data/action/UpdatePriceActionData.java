package com.zomato.ui.lib.data.action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.action.ActionData;

import java.io.Serializable;

/** A stepper's action that prices the new count: its unit price and the text before the price. */
public class UpdatePriceActionData implements ActionData, Serializable {
    @Expose
    @SerializedName("unit_price")
    private Double unitPrice;
    @Expose
    @SerializedName("prefix_text")
    private String prefixText;

    public Double getUnitPrice() {
        return unitPrice;
    }

    public String getPrefixText() {
        return prefixText;
    }
}
