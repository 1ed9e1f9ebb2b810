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
    @SerializedName("social_buttons")
    private java.util.HashMap<String, com.library.zomato.ordering.data.social.SocialButtonData> socialButtons;
    @SerializedName("item_select_sheet_configs")
    private ArrayList<ItemSelectSheetConfig> itemSelectSheetConfigs;
    @SerializedName("food_tags")
    private ArrayList<FoodTag> foodTags;
    @SerializedName("menu_config")
    private MenuConfig menuConfig;
    @SerializedName("customisation_config")
    private CustomisationConfig customisationConfig;
    @SerializedName("freebie_offer_version")
    private String freebieOfferVersion;
    @SerializedName("blocker_items")
    private ArrayList<com.zomato.ui.lib.data.action.BlockerItemData> blockerItems;
    @SerializedName("unavailable_items_bottom_sheet")
    private UnavailableItemsBottomSheetData unavailableItemsBottomSheetData;

    /** The sheet shown once the menu loads when items of the cart are no longer on it. */
    public UnavailableItemsBottomSheetData getUnavailableItemsBottomSheetData() { return unavailableItemsBottomSheetData; }

    /** What blocks the menu (a closed restaurant, ...); while any stands, no tooltip shows over it. */
    public ArrayList<com.zomato.ui.lib.data.action.BlockerItemData> getBlockerItems() { return blockerItems; }

    /** Which flow the menu's freebie offers follow: "v2" shows the unlock popup once. */
    public String getFreebieOfferVersion() { return freebieOfferVersion; }

    /** How the menu's customisation sheets show (their bottom snackbar). */
    public CustomisationConfig getCustomisationConfig() { return customisationConfig; }

    public ArrayList<ZMenu> getMenus() { return menus; }
    public void setMenus(ArrayList<ZMenu> menus) { this.menus = menus; }

    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }

    /** Where the currency symbol goes: "prefix" or "suffix". */
    public String getAffix() { return affix; }
    /** The menu's social buttons by kind ("share", "bookmark"). */
    public java.util.HashMap<String, com.library.zomato.ordering.data.social.SocialButtonData> getSocialButtons() { return socialButtons; }
    public ArrayList<ItemSelectSheetConfig> getItemSelectSheetConfigs() { return itemSelectSheetConfigs; }
    public void setAffix(String affix) { this.affix = affix; }
    /** The dietary tags the menu's items name. */
    public ArrayList<FoodTag> getFoodTags() { return foodTags; }
    /** The menu's display settings, its AR screen's among them. */
    public MenuConfig getMenuConfig() { return menuConfig; }
    public void setMenuConfig(MenuConfig menuConfig) { this.menuConfig = menuConfig; }
}
