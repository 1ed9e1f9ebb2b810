package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that offers more of a product; its button runs the button's add-to-cart action. */
class ProductBuyMoreBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's button. */
    var buttonData: CompoundButtonDataTypeProductBuyMore? = null
}
