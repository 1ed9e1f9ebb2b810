/*
 * Handles the overflow menu of one saved-address row in the address book. Edit starts and logs a
 * new location session, then opens either the newer address form or the location search screen,
 * depending on a stored flag. Delete shows a confirmation dialog, and its DeleteConfirmListener
 * performs the removal. Any other item id is read as a position in the row's extra menu buttons,
 * which can open delivery instructions or a bottom sheet.
 */
package com.zomato.library.locations.address.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.application.zomato.R;
import com.library.zomato.commonskit.commons.ZConsumerTracker;
import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.JumboCartEvents;
import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig;
import com.zomato.android.locationkit.utils.LocationSearchSource;
import com.zomato.android.locationkit.utils.LocationSessionHandler;
import com.zomato.android.locationkit.utils.ZomatoLocationDataMapper;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.library.locations.address.activity.AddressFormActivity;
import com.zomato.library.locations.address.init.AddressFormInitModel;
import com.zomato.library.locations.address.init.AddressFormSource;
import com.zomato.library.locations.address.ui.items.UserAddressItem;
import com.zomato.library.locations.bottomsheet.ConsumerGenericBottomSheet;
import com.zomato.library.locations.search.ConsumerLocationSearchActivity;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet;
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData;
import com.zomato.ui.lib.organisms.snippets.crystal.data.DeliveryInstructionAction;

public final class AddressMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final UserAddressesActivity activity;
    public final UserAddress address;
    public final UserAddressItem addressItem;

    public AddressMenuClickListener(UserAddressesActivity activity, UserAddress address, UserAddressItem addressItem) {
        this.activity = activity;
        this.address = address;
        this.addressItem = addressItem;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        UserAddress address = this.address;
        if (id == R.id.action_edit) {
            // A new session is created before its id is read, so the tracking events below all
            // carry this edit's session id.
            LocationSessionHandler.Companion.createSession();
            String sessionId = LocationSessionHandler.Companion.getSessionId();
            LocationSearchSource searchSource = LocationSearchSource.ADDRESS_BOOK;
            JumboCartEvents.EventBuilder b = ZConsumerTracker.getEventBuilder();
            b.eventName = "AddressBookCreateSession";
            b.firstValue = sessionId;
            // Slot 13 of the event holds the search source; DeleteConfirmListener sends the same
            // event with the same slot.
            b.setValue(13, searchSource.getSource());
            Jumbo.sendEvent(b.build());
            ZConsumerTracker.trackAddressEdit(sessionId, ZomatoLocationDataMapper.Companion.fromUserAddress(address), searchSource.getSource());
            // The flag defaults to false when it was never stored, so without it the location
            // search screen is opened.
            if (BasePreferencesManager.getBoolean("is_add_address_v3_enabled", false)) {
                // The form is opened for an existing address by passing its id, boxed to Integer,
                // with the first argument left null.
                AddressFormInitModel addressFormInitModel = new AddressFormInitModel(null, Integer.valueOf(address.getId()), AddressFormSource.ADDRESS_BOOK);
                UserAddressesActivity userAddressesActivity = this.activity;
                // Each path uses its own request code field on the activity:
                // editAddressRequestCode here and locationSearchRequestCode below.
                Integer requestCode = userAddressesActivity.editAddressRequestCode;
                AddressFormActivity.AddressFormCompanion.start(userAddressesActivity, addressFormInitModel, requestCode);
            } else {
                LocationSearchActivityStarterConfig config = new LocationSearchActivityStarterConfig(address, null, searchSource, null, false);
                UserAddressesActivity userAddressesActivity2 = this.activity;
                Integer requestCode2 = userAddressesActivity2.locationSearchRequestCode;
                ConsumerLocationSearchActivity.Companion.start(userAddressesActivity2, config, requestCode2);
            }
        } else if (id == R.id.action_delete) {
            // Nothing is deleted at this point; the removal waits for the dialog's positive
            // button, handled in DeleteConfirmListener.onConfirm.
            final boolean cancelable = true;
            ZomatoDialogSnippet.ZomatoDialogSnippetBuilder builder = new ZomatoDialogSnippet.ZomatoDialogSnippetBuilder(this.activity);
            builder.message = ResourceUtils.getString(R.string.address_delete_ask);
            builder.positiveButtonText = ResourceUtils.getString(R.string.yes);
            builder.negativeButtonText = ResourceUtils.getString(R.string.no);
            builder.dialogListener = (ZomatoDialogSnippet.DialogListener)(new DeleteConfirmListener(this.activity, this.address));
            builder.show().setCancelable(cancelable);
        } else  if(addressItem.getMenuButtons() != null && id < addressItem.getMenuButtons().size()) {
            // Extra menu entries use their position in the item's button list as the menu item id.
            ButtonData buttonData = addressItem.getMenuButtons().get(id);
            // Example: with three menu buttons, item id 1 picks the second button, while an id of
            // 3 or more, or a null list, does nothing. A button without a click action is also
            // ignored.
            if(buttonData != null && buttonData.getClickAction() != null){
                // Delivery-instruction data goes to the activity, and generic bottom-sheet data is
                // shown as a fragment tagged "ConsumerGenericBottomSheet". Any other action data
                // type does nothing.
                if (buttonData.getClickAction().getActionData() != null && buttonData.getClickAction().getActionData() instanceof DeliveryInstructionAction ){
                    this.activity.showDeliveryInstructions((DeliveryInstructionAction) buttonData.getClickAction().getActionData());
                } else if(buttonData.getClickAction().getActionData() instanceof GenericBottomSheetData){
                    GenericBottomSheetData bottomSheetData = (GenericBottomSheetData) buttonData.getClickAction().getActionData();
                    ConsumerGenericBottomSheet.Companion.newInstance(bottomSheetData)
                            .show(this.activity.getSupportFragmentManager(), "ConsumerGenericBottomSheet");
                }
            }
        }

        // Returns false on every path, so PopupMenu is told the click was not handled.
        return false;
    }
}
