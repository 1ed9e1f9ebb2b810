package com.zomato.ui.android.internal.listeners;

/**
 * Holds an action to run later; whoever fires it calls callback.onAction().
 */
public class DelayedActionListener {

    public interface Callback {
        void onAction();
    }

    public Callback callback;

    public DelayedActionListener(Callback callback) {
        this.callback = callback;
    }
}
