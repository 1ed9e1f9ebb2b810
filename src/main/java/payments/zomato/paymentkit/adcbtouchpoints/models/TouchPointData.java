package payments.zomato.paymentkit.adcbtouchpoints.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The bank's touch points (reward points) of a card: the screen's texts, the points balance and
 * the part of the payment to charge to points at first.
 */
public class TouchPointData implements Serializable {

    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("subtitle") private String subtitle;
    @Expose @SerializedName("display_balance") private String displayBalance;
    @Expose @SerializedName("touch_points_section_message") private String touchPointsSectionMessage;
    @Expose @SerializedName("card_section_message") private String cardSectionMessage;
    @Expose @SerializedName("min_limit_message") private String minLimitMessage;
    @Expose @SerializedName("terms_message") private String termsMessage;
    @Expose @SerializedName("balance") private String balance;
    @Expose @SerializedName("initial_charge_to_touch_points") private String initialChargeToTouchPoints;

    public String getTitle() { return title; }
    public String getSubtitle() { return subtitle; }
    public String getDisplayBalance() { return displayBalance; }
    public String getTouchPointsSectionMessage() { return touchPointsSectionMessage; }
    public String getCardSectionMessage() { return cardSectionMessage; }
    public String getMinLimitMessage() { return minLimitMessage; }
    public String getTermsMessage() { return termsMessage; }
    /** The points balance, as an amount. */
    public String getBalance() { return balance; }
    /** The amount charged to points when the screen opens. */
    public String getInitialChargeToTouchPoints() { return initialChargeToTouchPoints; }
}
