/*
 * Holds a payment row's fixed description, set once in the constructor, beside two mutable flags
 * for its on-screen state that the row's view toggles and reads. Being Serializable, it can travel
 * in a Bundle or Intent, flags included.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments;

import java.io.Serializable;

/** A payment row that expands to an input field (a wallet's phone number, a VPA), checked against its regex. */
public class ExpandablePaymentOption implements Serializable {
    private final String title;
    private final String type;
    private final String paymentCategory;
    private final String sectionTitle;
    private final String regex;
    /**
     * Both flags start false, so a new option shows closed with no error.
     */
    private boolean showExpanded;
    /**
     * ExpandablePaymentsView shows the error line only while the row is also expanded.
     */
    private boolean showErrorMessage;

    public ExpandablePaymentOption(String title, String type, String paymentCategory, String sectionTitle, String regex) {
        this.title = title;
        this.type = type;
        this.paymentCategory = paymentCategory;
        this.sectionTitle = sectionTitle;
        this.regex = regex;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getRegex() {
        return regex;
    }

    public boolean getShowExpanded() {
        return showExpanded;
    }

    /**
     * The setters only store the flag; the row changes once ExpandablePaymentsView.setData runs
     * again.
     */
    public void setShowExpanded(boolean showExpanded) {
        this.showExpanded = showExpanded;
    }

    public boolean getShowErrorMessage() {
        return showErrorMessage;
    }

    public void setShowErrorMessage(boolean showErrorMessage) {
        this.showErrorMessage = showErrorMessage;
    }
}
