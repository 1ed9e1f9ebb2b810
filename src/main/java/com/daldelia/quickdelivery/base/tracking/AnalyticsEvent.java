package com.daldelia.quickdelivery.base.tracking;

/** The quick-delivery events the screens send, each under its event name. */
public enum AnalyticsEvent {
    PrintFAQClicked("print_faq_clicked"),
    PrintFileUpload("print_file_upload"),
    CartFooterStripClicked("cart_footer_strip_clicked"),
    BuyMoreProductAdded("buy_more_product_added");

    public final String event;

    AnalyticsEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
