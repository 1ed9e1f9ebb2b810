package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The sheet where the user picks the items of an offer (argument "item_data"); once it closes its
 * listener reprices the cart with the picked items.
 */
class OfferItemSelectionSheetFragment : BaseBottomSheetProviderFragment() {

    interface OfferSheetListener {
        fun refreshCart()
    }

    /** Told when the sheet's button was pressed. */
    interface Listener {
        fun onDone()
    }

    var listener: Listener? = null

    /** The freebie state of the cart the sheet works on, set by the screen that opens it. */
    var viewModel: OfferItemSelectionSheetViewModel? = null

    var adapter: UniversalAdapter? = null

    /** The sheet's list, and the views above and below it once the sheet has them. */
    var recyclerView: RecyclerView? = null
    var headerView: View? = null
    var footerView: View? = null

    val rootLayout: View? get() = view

    /** The most of the screen's height the sheet takes. */
    var heightRatio: Double = 0.8

    /** Opens the sheet at [height] px. */
    fun updateSheetHeight(height: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = height
    }

    val model: OfferItemSelectionSheetModel?
        get() = arguments?.getSerializable("item_data") as? OfferItemSelectionSheetModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@OfferItemSelectionSheetFragment.adapter
            recyclerView = this
        }

    override fun onDestroy() {
        (parentFragment as? OfferSheetListener ?: activity as? OfferSheetListener)?.refreshCart()
        super.onDestroy()
    }
}
