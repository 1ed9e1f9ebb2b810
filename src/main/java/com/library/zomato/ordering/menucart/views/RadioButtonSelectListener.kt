/*
 * Routes radio button taps in a customization group to the fragment's shared group-selection
 * handler.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRadioGroupViewHolder

class RadioButtonSelectListener(
    val fragment: MenuCustomizationFragment,
) : MenuRadioGroupViewHolder.RadioButtonClickListener {
    public override fun onRadioButtonClicked(group: ZMenuGroup, position: Int) {
        // The named argument skips the customization map, so the handler's default for it applies.
        // The tap is tagged RADIOBUTTON.
        this.fragment.handleGroupSelection(group, position, buttonType = CustomizationSelectionButtonType.RADIOBUTTON);
    }
}
