package com.library.zomato.ordering.menucart.rv.data.customisation;

import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ModifierItemConfigData;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;
import java.util.HashMap;

/**
 * One item of a stepper customisation group, as its strip shows it: the item and its group, the
 * price's currency, the items' config (tags, gradient) by item id, and how an out-of-stock item
 * looks.
 */
public class StepperCustomisationStripData implements UniversalRvData, Serializable {
    private final ZMenuItem zMenuItem;
    private final ZMenuGroup zMenuGroup;
    private final String currency;
    private final boolean isCurrencySuffix;
    private final HashMap<String, ModifierItemConfigData> groupItemConfig;
    private final LayoutConfigData layoutConfigData;
    private final Boolean isGroupMenuItemV3;
    private final OutOfStockConfig outOfStockConfig;
    private final ImageData placeHolderImageData;

    public StepperCustomisationStripData(ZMenuItem zMenuItem, ZMenuGroup zMenuGroup, String currency, boolean isCurrencySuffix,
                                         HashMap<String, ModifierItemConfigData> groupItemConfig, LayoutConfigData layoutConfigData,
                                         Boolean isGroupMenuItemV3, OutOfStockConfig outOfStockConfig, ImageData placeHolderImageData) {
        this.zMenuItem = zMenuItem;
        this.zMenuGroup = zMenuGroup;
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
        this.groupItemConfig = groupItemConfig;
        this.layoutConfigData = layoutConfigData;
        this.isGroupMenuItemV3 = isGroupMenuItemV3;
        this.outOfStockConfig = outOfStockConfig;
        this.placeHolderImageData = placeHolderImageData;
    }

    public ZMenuItem getZMenuItem() { return zMenuItem; }
    public ZMenuGroup getZMenuGroup() { return zMenuGroup; }
    public String getCurrency() { return currency; }
    public boolean isCurrencySuffix() { return isCurrencySuffix; }
    /** Each item's config by its id; null when the group sends none. */
    public HashMap<String, ModifierItemConfigData> getGroupItemConfig() { return groupItemConfig; }
    /** The margins and paddings of the item's tags. */
    public LayoutConfigData getLayoutConfigData() { return layoutConfigData; }
    /** Whether the group uses the v3 item layout (its image opens on a tap). */
    public Boolean getIsGroupMenuItemV3() { return isGroupMenuItemV3; }
    public OutOfStockConfig getOutOfStockConfig() { return outOfStockConfig; }
    /** The image shown for an item that has none of its own. */
    public ImageData getPlaceHolderImageData() { return placeHolderImageData; }

    /** How an out-of-stock item shows: its subtitle, its tint, and whether its image turns grey. */
    public static class OutOfStockConfig implements Serializable {
        @SerializedName("item_subtitle")
        private TextData itemSubtitle;
        @SerializedName("inactive_color")
        private ColorData inActiveColor;
        @SerializedName("should_greyscale_image")
        private Boolean shouldGreyscaleImage;

        public TextData getItemSubtitle() { return itemSubtitle; }
        public ColorData getInActiveColor() { return inActiveColor; }
        public Boolean getShouldGreyscaleImage() { return shouldGreyscaleImage; }
    }
}
