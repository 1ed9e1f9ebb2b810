package com.zomato.library.locations.bottomsheet

import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The generic bottom sheet the address screens open from a click action's sheet data. */
class ConsumerGenericBottomSheet : BaseGenericBottomSheet() {
    companion object {
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): ConsumerGenericBottomSheet =
            ConsumerGenericBottomSheet().apply {
                arguments = BaseGenericBottomSheet.newInstance(data, CommonsKitBottomSheetProviderFragment.DEFAULT_TAG).arguments
            }
    }
}
