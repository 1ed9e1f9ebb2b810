package com.zomato.ui.atomiclib.init.providers;

/** Tracks page-level events of the kit's pages (shown, dismissed, ...). */
public interface TrackingPlugin {

    void trackPageEvent(Object pageData, String eventName);

    /** Tracks [eventName] for [pageData] when there is a plugin. */
    static void trackPageEvent(TrackingPlugin plugin, Object pageData, String eventName) {
        if (plugin != null) plugin.trackPageEvent(pageData, eventName);
    }
}
