package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The sheet that repeats an item's last customisation or opens a new one; its listener adds a new customisation (argument "customization_helper_data"). */
class ChangeCustomizationFragment : BaseBottomSheetProviderFragment() {

    interface ChangeCustomizationListener {
        fun addCustomisationFromMenu(data: CustomizationHelperData)
    }

    var adapter: UniversalAdapter = UniversalAdapter(emptyList())

    /** The sheet's title: the repeat title, or the update one once a quantity changed. */
    lateinit var titleView: TextView

    /** Applies the changed quantities; enabled once one changed. */
    var updateButton: ZButton? = null

    val customizationHelperData: CustomizationHelperData get() = checkNotNull(helperData)

    val helperData: CustomizationHelperData?
        get() = arguments?.getSerializable("customization_helper_data") as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            titleView = TextView(context).also { addView(it) }
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ChangeCustomizationFragment.adapter
            })
            updateButton = ZButton(context).apply { isEnabled = false }.also { addView(it) }
        }

    /** Takes an item's changed customisation to the host's cart and closes the sheet. */
    inner class Presenter {
        fun updateCustomization(data: CustomizationHelperData) {
            ((parentFragment ?: activity) as? ChangeCustomizationListener)?.addCustomisationFromMenu(data)
            dismissAllowingStateLoss()
        }

        /** A changed customisation asked from the sheet's list: the same as [updateCustomization]. */
        fun changeCustomization(data: CustomizationHelperData) = updateCustomization(data)

        /** The quantities of the sheet's items when it opened, to tell whether one changed. */
        var quantityTracker: QuantityTracker? = null
        /** A new customisation of the item asked from the sheet: the same as [updateCustomization]. */
        fun openCustomization(data: CustomizationHelperData) = updateCustomization(data)
        /** The quantities chosen on the sheet, applied to the cart by its update button. */
        var state: QuantityState? = null

        /** An item of the sheet whose chosen quantity was applied: the cart is priced again. */
        fun applyItemChange(item: OrderItem, source: Int, position: Int) {
            state?.repo?.refreshCart()
        }
    }

    private val customizationPresenter = Presenter()

    fun getPresenter(): Presenter = customizationPresenter

    fun getViewModel(): Presenter = customizationPresenter

    /** The sheet's items' quantities as it opened. */
    class QuantityTracker(val initialQuantities: Map<OrderItem?, Int>)

    @get:JvmName("presenterOrNull")
    val viewModel: Presenter? get() = customizationPresenter
    fun getCustomizationViewModel(): Presenter = customizationPresenter

    /** The quantity chosen on the sheet for each of its items ([counts]), and the cart they go to ([repo]). */
    class QuantityState(val repo: CartRepoImpl, val counts: MutableMap<OrderItem, Int> = HashMap())

    /** Closes the sheet; [resetState] drops the quantities chosen on it. */
    fun dismissSheet(resetState: Boolean) {
        if (resetState) customizationPresenter.state = null
        if (isAdded) dismissAllowingStateLoss()
    }
}
