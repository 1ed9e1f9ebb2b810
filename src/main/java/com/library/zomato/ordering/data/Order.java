/*
 * Order holds one order's dishes and its bill sections, which Gson fills from the JSON keys named
 * on each field. The sections are public, mutable lists that callers read and change directly.
 * getAllOrderItem merges most of these sections into one new list, in a fixed order.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order as sent to the server and priced back: the dishes and each bill section, every one a
 * list of {@link OrderItem}.
 */
public class Order implements Serializable {
    /**
     * Each list starts empty, so a key missing from the JSON leaves an empty section rather than
     * null. An explicit JSON null can still set a field to null, which is why getAllOrderItem
     * checks each section.
     */
    @SerializedName("dishes")
    public ArrayList<OrderItem> dishes = new ArrayList<>();
    @SerializedName("subtotal2")
    public ArrayList<OrderItem> subtotal2 = new ArrayList<>();
    @SerializedName("salt_discounts")
    public ArrayList<OrderItem> salt_discounts = new ArrayList<>();
    @SerializedName("voucher_discounts")
    public ArrayList<OrderItem> voucher_discounts = new ArrayList<>();
    @SerializedName("pro_discount")
    public ArrayList<OrderItem> pro_discount = new ArrayList<>();
    @SerializedName("loyalty_discounts")
    public ArrayList<OrderItem> loyalty_discounts = new ArrayList<>();
    @SerializedName("taxes")
    public ArrayList<OrderItem> taxes = new ArrayList<>();
    @SerializedName("charges")
    public ArrayList<OrderItem> charges = new ArrayList<>();
    @SerializedName("total")
    public ArrayList<OrderItem> total = new ArrayList<>();
    @SerializedName("taxes_and_charges")
    public ArrayList<OrderItem> taxesAndCharges = new ArrayList<>();
    @SerializedName("restaurant_total")
    public ArrayList<OrderItem> restaurantTotal = new ArrayList<>();
    @SerializedName("misc")
    public ArrayList<OrderItem> misc = new ArrayList<>();
    @SerializedName("payment_page_items")
    public ArrayList<OrderItem> paymentPageItems = new ArrayList<>();
    @SerializedName("popup_items")
    public ArrayList<OrderItem> popUpItems = new ArrayList<>();
    /**
     * Unlike the sections around it, this is a single object with no default. It stays null when
     * the response has no dropdown.
     */
    @SerializedName("dropdown_data")
    public CartBillDropdownData dropdownData;
    @SerializedName("subtotal_summary")
    public ArrayList<OrderItem> subtotal_summary = new ArrayList<>();
    @SerializedName("subtotal_summary_popup_items")
    public ArrayList<OrderItem> subtotalSummaryPopupItems = new ArrayList<>();
    @SerializedName("cancellation_popup_items")
    public ArrayList<OrderItem> cancellationPopUpItems = new ArrayList<>();
    @SerializedName("loyalty_burn")
    public ArrayList<OrderItem> loyalty_burn = new ArrayList<>();
    @SerializedName("loyalty_earn")
    public ArrayList<OrderItem> loyalty_earn = new ArrayList<>();
    @SerializedName("cart_info_text")
    public ArrayList<OrderItem> cart_info_text = new ArrayList<>();
    @SerializedName("salt_dish_discount")
    public ArrayList<OrderItem> salt_dish_discount = new ArrayList<>();
    @SerializedName("donations")
    public ArrayList<OrderItem> donations = new ArrayList<>();
    @SerializedName("surge_charge")
    public ArrayList<OrderItem> surge_charge = new ArrayList<>();
    @SerializedName("referral_discount")
    public ArrayList<OrderItem> referral_discount = new ArrayList<>();
    @SerializedName("alternate_total")
    public ArrayList<OrderItem> alternate_total = new ArrayList<>();
    @SerializedName("replaced_order_total")
    public ArrayList<OrderItem> replacedOrderTotal = new ArrayList<>();
    @SerializedName("tip")
    public ArrayList<OrderItem> tip = new ArrayList<>();
    @SerializedName("gold_membership")
    public ArrayList<OrderItem> gold_membership = new ArrayList<>();
    @SerializedName("priority_delivery")
    public ArrayList<OrderItem> priority_delivery = new ArrayList<>();
    @SerializedName("on_time_or_free")
    public ArrayList<OrderItem> on_time_or_free = new ArrayList<>();
    /**
     * These entries are AddRemoveBillItem, not OrderItem, so getAllOrderItem never includes them.
     */
    @SerializedName("action_bill_items")
    public ArrayList<com.zomato.ui.lib.data.action.AddRemoveBillItem> actionBillItems = new ArrayList<>();

    /** Every item of the order, the dishes first and then each bill section in the order above. */
    public ArrayList<OrderItem> getAllOrderItem() {
        // The result is a new list on each call, so adding to or removing from it leaves the
        // order's sections unchanged. The OrderItem objects in it are the same ones the sections
        // hold, so changes to an item show in both.
        ArrayList<OrderItem> all = new ArrayList<>();
        // This argument order sets the result's order. paymentPageItems, popUpItems,
        // subtotalSummaryPopupItems and cancellationPopUpItems are not in it, so their items never
        // appear. For example, dishes [A, B], taxes [T] and tip [P], with all else empty, give [A,
        // B, T, P].
        for (ArrayList<OrderItem> section : java.util.Arrays.asList(dishes, subtotal2, salt_discounts, voucher_discounts,
                pro_discount, loyalty_discounts, taxes, charges, total, taxesAndCharges, restaurantTotal, misc,
                subtotal_summary, loyalty_burn, loyalty_earn, cart_info_text, salt_dish_discount, donations, surge_charge,
                referral_discount, alternate_total, replacedOrderTotal, tip, gold_membership, priority_delivery,
                on_time_or_free)) {
            // Null sections are skipped. Duplicates are kept, so an item listed in two sections
            // appears twice.
            if (section != null) all.addAll(section);
        }
        return all;
    }
}
