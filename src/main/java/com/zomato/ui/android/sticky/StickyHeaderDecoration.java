package com.zomato.ui.android.sticky;

/**
 * A list decoration that pins header rows; screens implement its listeners.
 */
public class StickyHeaderDecoration {

    public interface Listener {
    }

    public interface StickyStateListener {
    }
}
