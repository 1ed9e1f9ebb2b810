package com.zomato.ui.atomiclib.init.providers;

import java.util.Collections;
import java.util.Map;

/**
 * What the host app hands the kit at start ({@link com.zomato.ui.atomiclib.init.AtomicLibInit#init}):
 * its {@link UiProvider}, and the rest that the kit asks of the host. Every other getter answers
 * from the UI provider.
 */
public interface AtomicLibProviders {

    UiProvider getUiProvider();

    default UiProvider uiProvider() {
        return getUiProvider();
    }

    default UiProvider provideUiProvider() {
        return getUiProvider();
    }

    default UiProvider getTrackingProvider() {
        return getUiProvider();
    }

    default UiProvider getTracker() {
        return getUiProvider();
    }

    default UiProvider provideTracker() {
        return getUiProvider();
    }

    default UiProvider getClickTracker() {
        return getUiProvider();
    }

    default UiProvider getActionProvider() {
        return getUiProvider();
    }

    default TrackingPlugin getTrackingPlugin() {
        return null;
    }

    /** Told when a long action shows its progress. */
    default void onActionProgressStarted() {
    }

    /** Logs a timed event of the kit ([text] at [timestamp]); a host that keeps no such log ignores it. */
    default void logTimedEvent(long timestamp, String text) {
    }

    /** Headers the video player sends with each media request. */
    default Map<String, String> getVideoRequestData() {
        return Collections.emptyMap();
    }
}
