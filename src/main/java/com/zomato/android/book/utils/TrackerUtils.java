/*
 * Builds table-reservation cart events and sends each to Jumbo.trackEvent along with a page name.
 * Every method fills a new JumboCartEvents.EventBuilder with object type "tableRes" and reads
 * BookKitHandler.jumboCartType at call time, so a later change to that field affects later events.
 */
package com.zomato.android.book.utils;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.JumboCartEvents;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.init.BookKitHandler;

public class TrackerUtils {
    public static void trackEntryButtonClick() {
        JumboCartEvents.EventBuilder eventBuilder = new JumboCartEvents.EventBuilder();
        eventBuilder.objectType = "tableRes";
        eventBuilder.actionType = "entryButton";
        eventBuilder.source = "mainPage";
        eventBuilder.cartType = BookKitHandler.jumboCartType;
        Jumbo.trackEvent(eventBuilder.build(), "mainPage");
    }

    public static void trackBookingEvent(BookingItemModelData bookingItemDetailModel, String str, String str2) {
        // The variant is the fixed label "MEDIO" when isMedioSupport() is true, else the model's
        // mezzo provider; a null isMedioSupport() throws NullPointerException on unboxing.
        String provider = bookingItemDetailModel.isMedioSupport().booleanValue() ? "MEDIO" : bookingItemDetailModel.getMezzoProvider();
        JumboCartEvents.EventBuilder eventBuilder = new JumboCartEvents.EventBuilder();
        eventBuilder.objectType = "tableRes";
        // str is the action type and str2 is only the page name for trackEvent; no source is set
        // on this event.
        eventBuilder.actionType = str;
        eventBuilder.itemID = String.valueOf(bookingItemDetailModel.getId());
        eventBuilder.itemVariant = provider;
        eventBuilder.cartType = BookKitHandler.jumboCartType;
        Jumbo.trackEvent(eventBuilder.build(), str2);
    }

    /**
     * Same as trackBookingEvent, but str2 becomes the event source and str3 is the page name.
     */
    public static void trackBookingEventWithPage(BookingItemModelData bookingItemDetailModel, String str, String str2, String str3) {
        String provider = bookingItemDetailModel.isMedioSupport().booleanValue() ? "MEDIO" : bookingItemDetailModel.getMezzoProvider();
        JumboCartEvents.EventBuilder eventBuilder = new JumboCartEvents.EventBuilder();
        eventBuilder.objectType = "tableRes";
        eventBuilder.actionType = str;
        eventBuilder.source = str2;
        eventBuilder.itemID = String.valueOf(bookingItemDetailModel.getId());
        eventBuilder.itemVariant = provider;
        eventBuilder.cartType = BookKitHandler.jumboCartType;
        Jumbo.trackEvent(eventBuilder.build(), str3);
    }
}
