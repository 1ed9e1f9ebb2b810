/*
 * Routes checkbox taps in a customization group to the fragment's shared group-selection handler.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCheckboxGroupViewHolder

class CheckboxGroupClickListener(
    val fragment: MenuCustomizationFragment,
) : MenuCheckboxGroupViewHolder.CheckboxClickListener {
    public override fun onCheckboxClicked(group: ZMenuGroup, position: Int, customizationMap: HashMap<String, ModifierItemConfigData>?) {
        // RadioButtonSelectListener calls this same handler with RADIOBUTTON and leaves out the
        // map. Here the map is passed on unchanged, null included, and the tap is tagged CHECKBOX.
        this.fragment.handleGroupSelection(group, position, customizationMap, CustomizationSelectionButtonType.CHECKBOX);
    }
}
