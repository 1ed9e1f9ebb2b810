package com.zomato.ui.android.sticky;

/**
 * Keeps a list's sticky header in step with its scroll; screens implement its listeners.
 */
public class StickyHeaderHelper {

    public interface Listener {
    }

    public interface StickyListener {
    }
}
