/*
 * Click listener whose action is chosen by an id fixed at construction. Id 1 tracks a success
 * event, then completes an in-app update using the shared InAppUpdateHelperImpl state. Id 2 passes
 * the clicked view to V2Type27ClickHandler.
 */
package com.library.zomato.ordering.menucart.rv.viewholders;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.zomato.appupdate.InAppUpdateHelperImpl;
import com.zomato.appupdate.utils.AppUpdateTracker;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2Type27ClickHandler;
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Config;

public final class CartUpdateClickListener implements View.OnClickListener {
    public final int listenerId;

    public CartUpdateClickListener(int listenerId) {
        this.listenerId = listenerId;
    }

    @Override
    public final void onClick(View view) {
        // The id selects which of the merged click actions runs
        switch (this.listenerId) {
            case 0:
                {
                    int flag = ActionSnippetViewHolder.DEFAULT_FLAG;
                    return;
                }
            case 1:
                {
                    InAppUpdateHelperImpl helper = InAppUpdateHelperImpl.INSTANCE;
                    AppUpdateTracker.trackEvent("inAppUpdate_success_aerobar");
                    AppUpdateManager updateManager = InAppUpdateHelperImpl.appUpdateManager;
                    // completeUpdate asks Play Core to install an already downloaded update. The
                    // helper is then unregistered as install-state listener, so it receives no
                    // further callbacks.
                    updateManager.completeUpdate();
                    updateManager.unregisterListener(helper);
                    return;
                }
            case 2:
                V2Type27ClickHandler.onViewClicked(view);
                return;
            default:
                {
                    int flag = TextSnippetType7Config.DEFAULT_FLAG;
                    return;
                }
        }
    }
}
