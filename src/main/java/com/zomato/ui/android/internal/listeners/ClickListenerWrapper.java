/*
 * Forwards a view's clicks to the wrapped listener. A null listener makes every click a no-op
 * instead of throwing.
 */
package com.zomato.ui.android.internal.listeners;

import android.view.View;

/**
 * Forwards a view's clicks to the wrapped listener.
 */
public class ClickListenerWrapper implements View.OnClickListener {

    private final View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
