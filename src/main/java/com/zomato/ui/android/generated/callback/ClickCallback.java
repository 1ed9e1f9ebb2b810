package com.zomato.ui.android.generated.callback;

import android.view.View;

/**
 * A click listener that a binding sets on one of its views; it reports the click to the binding
 * with the id of the source view.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface ClickListener {
        void onCallbackClick(View view, int sourceId);
    }

    final ClickListener listener;
    final int sourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallbackClick(view, sourceId);
    }
}
