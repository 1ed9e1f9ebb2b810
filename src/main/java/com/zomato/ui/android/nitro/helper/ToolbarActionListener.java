package com.zomato.ui.android.nitro.helper;

import android.app.Activity;
import android.view.View;

/**
 * The app bar's back action of a screen: it leaves the screen as the back key does.
 */
public final class ToolbarActionListener implements View.OnClickListener {

    private final Activity activity;

    public ToolbarActionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
