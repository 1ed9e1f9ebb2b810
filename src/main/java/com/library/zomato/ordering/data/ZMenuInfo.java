package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/** A restaurant's menu as the menu and build-cart responses send it: its menus and its currency. */
public class ZMenuInfo implements Serializable {
    @SerializedName("menus")
    private ArrayList<ZMenu> menus;
    @SerializedName("currency")
    private String currency;
    @SerializedName("affix")
    private String affix;
    @SerializedName("item_select_sheet_configs")
    private ArrayList<ItemSelectSheetConfig> itemSelectSheetConfigs;

    public ArrayList<ZMenu> getMenus() { return menus; }
    public void setMenus(ArrayList<ZMenu> menus) { this.menus = menus; }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    /** Where the currency symbol goes: "prefix" or "suffix". */
    public String getAffix() { return affix; }
    public ArrayList<ItemSelectSheetConfig> getItemSelectSheetConfigs() { return itemSelectSheetConfigs; }
    public void setAffix(String affix) { this.affix = affix; }
}
