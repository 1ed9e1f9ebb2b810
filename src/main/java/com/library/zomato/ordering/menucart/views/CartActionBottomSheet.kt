package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/**
 * The sheet of actions that the cart opens over itself (an [OpenCartActionBottomSheetData] of the
 * cart's server data): its rows in a grid, each taking the share of a row its span config names.
 */
class CartActionBottomSheet : BaseBottomSheetProviderFragment() {

    private val adapter = UniversalAdapter(emptyList())

    fun getAdapter(): UniversalAdapter = adapter

    /** The bar over the rows that holds the sheet's close button; hidden until the sheet shows one. */
    lateinit var closeButtonContainer: FrameLayout

    private lateinit var recyclerView: RecyclerView

    /** The sheet's button under the list; its view model's button data binds it. */
    lateinit var bottomButton: ZButton

    fun getRecyclerView(): RecyclerView = recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        closeButtonContainer = FrameLayout(inflater.context).apply { visibility = View.GONE }
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanConfigCallback = CartItemProvider(this@CartActionBottomSheet))
            adapter = this@CartActionBottomSheet.adapter
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeButtonContainer)
            addView(recyclerView)
            bottomButton = ZButton(inflater.context).also { addView(it) }
        }
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }

    /** A tapped action of the sheet: it runs through the app's action handling. */
    fun handleClickAction(action: ActionItemData?) {
        val host = activity ?: return
        ZCommonsInit.communicator.handleActionItemClick(action, host, context = host)
    }

    companion object {
        const val TAG = "CartActionBottomSheet"

        /** Milliseconds a smooth scroll of the sheet spends on an inch at [DEFAULT_DENSITY_DPI]. */
        const val SCROLL_SPEED_FACTOR = 100f
        const val DEFAULT_DENSITY_DPI = 160

        /** The most of the screen's height the sheet takes. */
        const val maxHeightFraction = 0.8

        fun newInstance(data: OpenCartActionBottomSheetData): CartActionBottomSheet = CartActionBottomSheet().apply {
            arguments = Bundle().apply { putSerializable("data", data) }
        }
    }
}
