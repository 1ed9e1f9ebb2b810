package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import java.io.Serializable

/**
 * What a customisation sheet opens with: the item, where it sits in the menu, where the sheet was
 * opened from, and a preselection to start from when an ordered item is edited.
 */
class CustomizationHelperData(
    val itemId: String = "",
    var position: Int = 0,
    var source: String? = null,
    var dishSearchCartDataModel: DishSearchCartDataModel? = null,
    var menuItemData: Serializable? = null,
    var uuid: String? = null,
    var categoryId: String? = null,
    var menuName: String? = null,
    var openedFrom: MenuCustomisationOpenedFrom? = null,
    var customisationType: CustomizationType = CustomizationType.Menu,
    var entryFromStepper: Boolean = false,
    var editPartially: Boolean = false,
    var customisationPreSelection: OrderItem? = null,
    var addAction: AddAction? = null,
    var customisationConfig: CustomisationConfig? = null,
    var customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
) : Serializable {
    /** The sheet opened from an item's stepper; the sheet reads it under this name. */
    val entryByStepper: Boolean get() = entryFromStepper

    /** Whether the header truncates the item's description. */
    var shouldTruncateDesc: Boolean = true

    /** The header image the carousel starts at. */
    var imageCarouselPosition: Int = 0

    /** Whether the sheet shows its filter row. */
    var filterVR: Boolean = false
}
