/*
 * Click handler that forwards the tapped view to the activity's goBack, which does the back
 * navigation.
 */
package com.application.zomato.login;

import android.view.View;

public final class BackNavigationClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackNavigationClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.goBack(view);
    }
}
