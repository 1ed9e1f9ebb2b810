package com.zomato.library.mediakit.generated.callback;

import android.view.View;

/**
 * A click listener that the write-review binding sets on one of its views; it reports the click
 * to the binding with the id of the source view.
 */
public final class ReviewCallbacks implements View.OnClickListener {

    public interface ClickHandler {
        void onClick(View view, int index);
    }

    final ClickHandler listener;
    final int sourceId;

    public ReviewCallbacks(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, sourceId);
    }
}
