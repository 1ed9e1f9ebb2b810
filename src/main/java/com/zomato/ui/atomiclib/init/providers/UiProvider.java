package com.zomato.ui.atomiclib.init.providers;

/**
 * What the host app gives the kit for clicks: tracking of clicked and seen data and the
 * performing of actions. Every method does nothing until the host overrides it.
 */
public interface UiProvider {

    default void trackClick(Object data) {
    }

    /** Tracks a click on [data] with extra named values sent beside it. */
    default void trackClick(Object data, java.util.Map<String, ?> extras) {
        trackClick(data);
    }

    default void trackButton(Object data) {
        trackClick(data);
    }

    default void trackButtonClick(Object data) {
        trackClick(data);
    }

    /** Tracks a button click on [data] with extra named values sent beside it. */
    default void trackButtonClick(Object data, java.util.Map<String, ?> extras) {
        trackClick(data, extras);
    }

    default void trackSecondaryClick(Object data) {
        trackClick(data);
    }

    default void trackView(Object data) {
    }

    default void trackImpression(Object data) {
        trackView(data);
    }

    /** Tracks that [data] was seen, with extra named values sent beside it. */
    default void trackImpression(Object data, java.util.Map<String, ?> extras) {
        trackView(data);
    }

    default void trackEvent(long type, String json) {
    }

    /** Tracks a click on [data] and performs its action. */
    default void performClick(Object data) {
        trackClick(data);
        performAction(data);
    }

    default void performAction(Object data) {
    }

    default void handleAction(Object data) {
        performAction(data);
    }

    default void onButtonClick(Object data) {
        performClick(data);
    }

    /** A button's click as the kit's views report it, with an optional [extra]; [flags] is unused. */
    default void onButtonClick(Object data, Object extra, int flags) {
        onButtonClick(data);
    }

    default void handleStepperData(Object data) {
    }

    /**
     * Runs the click action of [data] (a button's), with [extras] (a name and a JSON value each)
     * that the action's page needs besides its own payload.
     */
    default void handleClickAction(Object data, java.util.List<? extends kotlin.Pair<String, ?>> extras) {
        performAction(data);
    }

    /** Told the sticky snippet at a sheet's bottom changed (a cart location after its action ran). */
    default void updateBottomStickySnippet(Object data) {
    }

    /** An event of [eventType] (such as "page_dismiss") on [data]'s tracking. */
    default void trackAction(Object data, String eventType) {
        trackClick(data, java.util.Collections.singletonMap("event_type", eventType));
    }

    /** An event of [eventType] on [data]'s tracking, with [extras] (var3, var4, ...). */
    default void track(Object data, String eventType, java.util.Map<String, ?> extras) {
        java.util.Map<String, Object> all = new java.util.HashMap<>();
        if (extras != null) all.putAll(extras);
        all.put("event_type", eventType);
        trackClick(data, all);
    }

    default UiProvider getClickTracker() {
        return this;
    }

    default UiProvider getTracker() {
        return this;
    }

    /** The calls as the kit's views make them, with an optional provider. */
    final class ActionProviderHelper {

        private ActionProviderHelper() {
        }

        public static void track(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.trackClick(data);
        }

        public static void trackClick(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.trackClick(data);
        }

        public static void handleTracking(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.trackClick(data);
        }

        public static void trackSecondaryClick(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.trackSecondaryClick(data);
        }

        public static void trackView(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.trackView(data);
        }

        public static void performAction(UiProvider provider, Object data, Object extra, int flags) {
            if (provider != null) provider.performClick(data);
        }
    }

    /** Tracks a click on [data], under the name the snippets' click listeners use. */
    default void trackClickAction(Object data) {
        trackClick(data);
    }

    /** Tracks [data]'s events of [eventType]: a "tap" as a click, any other as a view; [extras] go beside them. */
    default void trackEvent(Object data, String eventType, java.util.Map<String, ?> extras) {
        if ("tap".equals(eventType)) trackClick(data, extras); else trackImpression(data, extras);
    }

    /** Tracks a click on an icon ([data]), with [extras] sent beside it; [extra] and [extra2] are unused. */
    default void trackIconClick(Object data, java.util.Map<String, ?> extras, Object extra, Object extra2) {
        trackClick(data, extras);
    }

    /** Told a tag ([tagData]) was tapped; the page runs its action, this tracks the tap. */
    default void handleTagClick(Object tagData) {
        trackClick(tagData);
    }

    /** Told a page's answer ([response]) came, for the host's own use of it. */
    default void handleResponse(Object response) {
    }
}
