package com.zomato.library.locations.address.ui.items;

import com.zomato.android.locationkit.data.UserAddress;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.List;

/**
 * A saved-address row of the address book (type 0): the address, the buttons under it and in its
 * menu, its corners (rounded at the ends of the list), and whether its share button is pointed out.
 */
public class UserAddressItem extends CustomRecyclerViewData {
    public final UserAddress address;
    public final List<ButtonData> actionButtons;
    public float topCornerRadius;
    public float bottomCornerRadius;
    public boolean highlightShare;
    private final ButtonData bottomButtonData;
    private final List<ButtonData> menuButtons;

    public UserAddressItem(UserAddress address, List<ButtonData> actionButtons, ButtonData bottomButtonData, List<ButtonData> menuButtons) {
        super(0);
        this.address = address;
        this.actionButtons = actionButtons;
        this.bottomButtonData = bottomButtonData;
        this.menuButtons = menuButtons;
    }

    public UserAddress getUserAddress() {
        return address;
    }

    public List<ButtonData> actionButtons() {
        return actionButtons;
    }

    public ButtonData getBottomButtonData() {
        return bottomButtonData;
    }

    public List<ButtonData> getMenuButtons() {
        return menuButtons;
    }

    /** The delivery-instruction button under the address, if it has one. */
    public ButtonData getInstructionSnippet() {
        return bottomButtonData;
    }
}
