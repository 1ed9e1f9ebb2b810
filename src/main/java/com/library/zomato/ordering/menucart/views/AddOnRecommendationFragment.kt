package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet of add-ons recommended for an added item; its listener opens an add-on's customisation (argument "customization_helper_data"). */
class AddOnRecommendationFragment : BaseBottomSheetProviderFragment() {

    interface AddOnListener {
        fun addAddOnsItem(data: CustomizationHelperData)
    }

    var adapter: UniversalAdapter? = null

    val helperData: CustomizationHelperData?
        get() = arguments?.getSerializable("customization_helper_data") as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AddOnRecommendationFragment.adapter
        }
}
