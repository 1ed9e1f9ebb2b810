package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** A category of the menu: its id, its name and how many of its items have an AR model. */
public class ZMenuCategory implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("item_count_ar")
    private Integer itemCountAR;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public Integer getItemCountAR() { return itemCountAR; }
    public void setItemCountAR(Integer itemCountAR) { this.itemCountAR = itemCountAR; }
}
