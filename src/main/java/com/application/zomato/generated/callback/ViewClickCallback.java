package com.application.zomato.generated.callback;

import android.view.View;

/** Hands a view's click to its binding with the id of the callback that got it. */
public final class ViewClickCallback implements View.OnClickListener {

    public interface ClickListener {
        void onClick(View view, int num);
    }

    private final ClickListener listener;
    private final int num;

    public ViewClickCallback(ClickListener listener, int num) {
        this.listener = listener;
        this.num = num;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view, num);
    }
}
