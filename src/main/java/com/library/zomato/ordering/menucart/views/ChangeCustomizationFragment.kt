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

/** The sheet that repeats an item's last customisation or opens a new one; its listener adds a new customisation (argument "customization_helper_data"). */
class ChangeCustomizationFragment : BaseBottomSheetProviderFragment() {

    interface ChangeCustomizationListener {
        fun addCustomisationFromMenu(data: CustomizationHelperData)
    }

    var adapter: UniversalAdapter? = null

    val helperData: CustomizationHelperData?
        get() = arguments?.getSerializable("customization_helper_data") as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ChangeCustomizationFragment.adapter
        }

    /** Takes an item's changed customisation to the host's cart and closes the sheet. */
    inner class Presenter {
        fun updateCustomization(data: CustomizationHelperData) {
            ((parentFragment ?: activity) as? ChangeCustomizationListener)?.addCustomisationFromMenu(data)
            dismissAllowingStateLoss()
        }

        /** A changed customisation asked from the sheet's list: the same as [updateCustomization]. */
        fun changeCustomization(data: CustomizationHelperData) = updateCustomization(data)

        /** A new customisation of the item asked from the sheet: the same as [updateCustomization]. */
        fun openCustomization(data: CustomizationHelperData) = updateCustomization(data)
    }

    private val customizationPresenter = Presenter()

    fun getPresenter(): Presenter = customizationPresenter

    fun getViewModel(): Presenter = customizationPresenter

    fun getCustomizationViewModel(): Presenter = customizationPresenter
}
