/*
 * Confirms deletion of one saved address from the address-book dialog. On confirm it closes the
 * dialog, starts and logs a new location session in the same event shape as the edit path, and
 * records the delete. It then shows a half-transparent progress overlay and asks UploadManager to
 * delete the address by id. On cancel it only cancels the dialog.
 */
package com.zomato.library.locations.address.ui;

import android.view.View;

import com.application.zomato.R;
import com.library.zomato.commonskit.commons.ZConsumerTracker;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.JumboCartEvents;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.android.locationkit.utils.LocationSearchSource;
import com.zomato.android.locationkit.utils.LocationSessionHandler;
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper;
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager;
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet;

public final class DeleteConfirmListener implements ZomatoDialogSnippet.DialogListener {
    public final UserAddressesActivity activity;
    public final UserAddress address;

    public DeleteConfirmListener(UserAddressesActivity activity, UserAddress address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public final void onConfirm(ZomatoDialogSnippet dialog) {
        dialog.dismiss();
        LocationSessionHandler.Companion.createSession();
        String sessionId = LocationSessionHandler.Companion.getSessionId();
        LocationSearchSource searchSource = LocationSearchSource.ADDRESS_BOOK;
        JumboCartEvents.EventBuilder b = ZConsumerTracker.getEventBuilder();
        b.eventName = "AddressBookCreateSession";
        b.firstValue = sessionId;
        b.setValue(13, searchSource.getSource());
        Jumbo.sendEvent(b.build());
        ZConsumerTracker.trackAddressDelete(sessionId, ZomatoLocationDataMapper.Companion.fromUserAddress(this.address), searchSource.getSource());
        // The progress container is looked up by id twice, once to dim it to alpha 0.5 and once to
        // make it visible. This method never hides it again.
        View findViewById = this.activity.findViewById(R.id.progress_container);
        findViewById.setAlpha(0.5F);
        View findViewById2 = this.activity.findViewById(R.id.progress_container);
        findViewById2.setVisibility(View.VISIBLE);
        // The deletion is requested by address id only; this listener does not remove the row from
        // the list itself.
        UploadManager.getInstance().deleteAddress(this.address.getId(), "");
    }

    @Override
    public final void onCancel(ZomatoDialogSnippet dialog) {
        dialog.cancel();
    }
}
