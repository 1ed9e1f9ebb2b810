package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One menu of a restaurant (food, beverages, ...) as the menu response sends it. */
public class ZMenu implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("items")
    private java.util.ArrayList<ZMenuItem> items;
    @SerializedName("categories")
    private java.util.ArrayList<ZMenuCategory> categories = new java.util.ArrayList<>();
    @SerializedName("item_count_ar")
    private Integer itemCountAR;
    @SerializedName("ignore_for_fow_rail_addition")
    private boolean ignoreForFOWRailAddition;

    /** Whether items of this menu get no recommendation rail when added. */
    public boolean shouldIgnoreMenuForFOWRailAddition() { return ignoreForFOWRailAddition; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public java.util.ArrayList<ZMenuItem> getItems() { return items; }
    public java.util.ArrayList<ZMenuCategory> getCategories() { return categories; }
    public void setCategories(java.util.ArrayList<ZMenuCategory> categories) { this.categories = categories; }
    /** How many of the menu's items have an AR model. */
    public Integer getItemCountAR() { return itemCountAR; }
}
