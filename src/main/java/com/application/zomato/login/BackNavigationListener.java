/*
 * Click handler that passes the clicked view to the activity's goBack; it behaves the same as
 * BackNavigationClickListener.
 */
package com.application.zomato.login;

import android.view.View;

public final class BackNavigationListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public BackNavigationListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.goBack(view);
    }
}
