package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** A choice group of a dish's customisation (sizes, add-ons, ...). */
public class ZMenuGroup implements Serializable {
    @SerializedName("items")
    private ArrayList<ZMenuItem> items;

    /** The group's choices, in the order they show; never null. */
    public ArrayList<ZMenuItem> getItems() {
        if (items == null) items = new ArrayList<>();
        return items;
    }
}
