package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/** The sheet that customises one item before it is added; it opens with the item's helper data. */
class CustomizationContainerFragment : BaseBottomSheetProviderFragment() {

    val helperData: CustomizationHelperData?
        get() = arguments?.getSerializable(KEY_HELPER_DATA) as? CustomizationHelperData

    /** The view model of the customisation sheet shown inside this one, once there is one. */
    val viewModel: MenuCustomisationViewModel?
        get() = if (!isAdded) null else childFragmentManager.fragments
            .firstNotNullOfOrNull { (it as? MenuCustomizationFragment)?.viewModel as? MenuCustomisationViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = helperData?.itemId }

    companion object {
        private const val KEY_HELPER_DATA = "customization_helper_data"

        @JvmStatic
        fun newInstance(helperData: CustomizationHelperData): CustomizationContainerFragment = CustomizationContainerFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_HELPER_DATA, helperData) }
        }
    }
}
