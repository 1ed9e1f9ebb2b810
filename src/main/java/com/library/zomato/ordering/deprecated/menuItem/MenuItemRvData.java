/*
 * Holds display-ready values for one ordered item in a recycler list. setDataAndAttributes copies
 * an OrderItem into these fields and formats its unit and total costs with ZUtil.p, using the
 * currency and suffix fields. Those two fields come from the ZTab unless isOrderSummaryItem is
 * true, in which case the caller must set them first. The getters return the stored values, except
 * getIsBogoActive, which always returns false, and getSpecialItemSavingPriceString, which always
 * returns null.
 */
package com.library.zomato.ordering.deprecated.menuItem;

import android.text.TextUtils;

import com.application.zomato.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

@Deprecated
public class MenuItemRvData extends CustomRecyclerViewData {
    private String bottomTextColor;
    private String currency;
    /**
     * This is the OrderItem last passed to setDataAndAttributes. A null is stored here too, and
     * getOrderItem returns it.
     */
    private OrderItem data;
    private boolean hideSeparator;
    private boolean isCurrencySuffix;
    /**
     * When true, setDataAndAttributes keeps the currency and suffix already set on this object and
     * does not copy them from the ZTab.
     */
    private boolean isOrderSummaryItem;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    private String itemCost;
    /**
     * This is the formatted unit cost, read and written through getUnitPrice and setUnitPrice.
     */
    private String itemCostWithoutDiscount;
    private String itemDiscountLabel;
    private String itemDiscountValue;
    private String itemSubtitle;
    private String itemTitle;
    /**
     * This holds either the order item's display discounted price as given, or the total cost
     * formatted by ZUtil.p.
     */
    private String itemTotalCost;
    /**
     * setDataAndAttributes writes this only when a discounted price exists. Otherwise it keeps
     * whatever value it held before.
     */
    private String itemTotalCostWithoutDiscount;
    private String itemTypeImageUrl;
    private int quantity;
    private int titleColor;

    /**
     * Because the flag starts false, the first fill copies currency settings from the ZTab unless
     * setOrderSummaryItem(true) is called before it.
     */
    public MenuItemRvData() {
        this.isOrderSummaryItem = false;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySuffix(boolean isCurrencySuffix) {
        this.isCurrencySuffix = isCurrencySuffix;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setUnitPrice(String itemCostWithoutDiscount) {
        this.itemCostWithoutDiscount = itemCostWithoutDiscount;
    }

    public String getBottomTextColor() {
        return this.bottomTextColor;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getDescription() {
        return this.itemSubtitle;
    }

    public String getDiscountPrice() {
        return this.itemCost;
    }

    public boolean getIsBogoActive() {
        return false;
    }

    public String getItemBottomText() {
        return this.itemDiscountLabel;
    }

    public String getItemDiscountValue() {
        return this.itemDiscountValue;
    }

    public String getItemTotalCost() {
        return this.itemTotalCost;
    }

    public String getItemTotalCostWithoutDiscount() {
        return this.itemTotalCostWithoutDiscount;
    }

    public OrderItem getOrderItem() {
        return this.data;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getSpecialItemSavingPriceString() {
        return null;
    }

    public String getTagImageUrl() {
        return this.itemTypeImageUrl;
    }

    public String getTitle() {
        return this.itemTitle;
    }

    public int getTitleColor() {
        return this.titleColor;
    }

    public String getUnitPrice() {
        return this.itemCostWithoutDiscount;
    }

    public boolean isCurrencySuffix() {
        return this.isCurrencySuffix;
    }

    public boolean isHideSeparator() {
        return this.hideSeparator;
    }

    public boolean isOrderSummaryItem() {
        return this.isOrderSummaryItem;
    }

    public boolean isPlan() {
        return this.isPlan;
    }

    public boolean isTreatsFreeDish() {
        return this.isTreatsFreeDish;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    /**
     * The item is stored before the null check, so a null clears getOrderItem. All other fields
     * then keep their earlier values.
     */
    public void setDataAndAttributes(OrderItem orderItem, ZTab zTab) {
        this.data = orderItem;
        if (orderItem == null) {
            return;
        }
        // Plan items get the treats colour and a hidden separator. The non-plan branch only sets
        // the colour, so a reused instance keeps hideSeparator true.
        if (orderItem.isPlanItem()) {
            setTitleColor(ResourceUtils.a(R.color.treats_text));
            setHideSeparator(true);
        } else {
            setTitleColor(ResourceUtils.a(R.color.z_text_color));
        }
        setQuantity(orderItem.getQuantity());
        // The ZTab is only read inside this branch.
        if (!isOrderSummaryItem()) {
            setCurrency(zTab.currency);
            setCurrencySuffix(zTab.isCurrencySuffix());
        }
        // This must run after the currency block because ZUtil.p reads this.currency and
        // this.isCurrencySuffix, not the ZTab.
        setUnitPrice(ZUtil.p(this.currency, orderItem.getUnit_cost(), this.isCurrencySuffix));
        // Example: with a non-empty discounted price, that string becomes the total and the
        // formatted total_cost goes into the without-discount field. With an empty or null price,
        // only the total is set, from total_cost.
        if (!TextUtils.isEmpty(orderItem.getDisplayDiscountedPrice())) {
            setItemTotalCost(orderItem.getDisplayDiscountedPrice());
            setItemTotalCostWithoutDiscount(ZUtil.p(this.currency, orderItem.getTotal_cost(), this.isCurrencySuffix));
        } else {
            setItemTotalCost(ZUtil.p(this.currency, orderItem.getTotal_cost(), this.isCurrencySuffix));
        }
        setTitle(orderItem.getItem_name());
        setTreatsFreeDish(orderItem.isTreatsFreeDish());
        setPlan(orderItem.isPlanItem());
        setDescription(orderItem.getChoice_text());
        setTagImageUrl(orderItem.getItemTagImageUrl());
        setItemBottomText(orderItem.getAddedBottomTextText());
        setBottomTextColor(orderItem.getBottomTextColor());
    }

    public void setDescription(String itemSubtitle) {
        this.itemSubtitle = itemSubtitle;
    }

    /**
     * itemCost is written only here. setDataAndAttributes never sets it, so getDiscountPrice
     * returns whatever the caller stored.
     */
    public void setDiscountPrice(String itemCost) {
        this.itemCost = itemCost;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    /**
     * The argument is not stored, and getIsBogoActive returns false whatever is passed.
     */
    public void setIsBogoActive(boolean isBogoActive) {
    }

    public void setItemBottomText(String itemDiscountLabel) {
        this.itemDiscountLabel = itemDiscountLabel;
    }

    public void setItemDiscountValue(String itemDiscountValue) {
        this.itemDiscountValue = itemDiscountValue;
    }

    public void setItemTotalCost(String itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    public void setItemTotalCostWithoutDiscount(String itemTotalCostWithoutDiscount) {
        this.itemTotalCostWithoutDiscount = itemTotalCostWithoutDiscount;
    }

    public void setOrderSummaryItem(boolean isOrderSummaryItem) {
        this.isOrderSummaryItem = isOrderSummaryItem;
    }

    public void setPlan(boolean isPlan) {
        this.isPlan = isPlan;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSpecialItemSavingPriceString(String savingPriceString) {
    }

    public void setTagImageUrl(String itemTypeImageUrl) {
        this.itemTypeImageUrl = itemTypeImageUrl;
    }

    public void setTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setTreatsFreeDish(boolean isTreatsFreeDish) {
        this.isTreatsFreeDish = isTreatsFreeDish;
    }
}
