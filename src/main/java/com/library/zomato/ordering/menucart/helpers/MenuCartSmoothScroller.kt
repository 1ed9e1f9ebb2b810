/*
 * Smoothly scrolls the menu-cart list to a target row, snapping it to the top and then shifting it
 * by an offset. The offset depends on the row's data, the order type, the optional offsetProvider
 * and presenter flags. The start of a scroll is reported to the presenter. When a scroll stops, a
 * pending highlight row is bounced through a delayed ViewActionRunnable and the highlight id is
 * cleared, which also changes the offsets of later scrolls.
 */
package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartPresenter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.SectionFooterData
import com.zomato.ui.atomiclib.data.interfaces.SectionHeaderData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref

class MenuCartSmoothScroller(context: Context,
                             val handler: Handler,
                             val recyclerView: RecyclerView?,
                             val viewModel: MenuCartPresenter?,
                             val adapter: UniversalAdapter?,
                             val offsetProvider: (() -> Int?)?
) : LinearSmoothScroller(context) {


    /**
     * Direction comes from the list's LinearLayoutManager, so the list must use that layout
     * manager.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val layoutManager: LinearLayoutManager =
            recyclerView?.layoutManager as LinearLayoutManager
        return layoutManager.computeScrollVectorForPosition(targetPosition)
    }

    override fun onStart() {
        viewModel?.onSmoothScrollStarted()
    }

    // Once scrolling stops, animates the target item if a highlight is pending and the restaurant is delivering
    override fun onStop() {
        super.onStop()
        viewModel?.let { p ->
            val highlightItemId = p.getRepo()?.initModel?.highlightItemId
            if (highlightItemId != null && highlightItemId.length > 0
                && p.getRepo().isRestaurantDelivering) {
                // ViewActionRunnable type 0 expects a Ref holder here; the view found is null if
                // the row isn't laid out.
                val itemViewRef = Ref.ObjectRef<View?>()
                itemViewRef.element = recyclerView?.layoutManager?.findViewByPosition(targetPosition)
                handler.postDelayed(
                    ViewActionRunnable(itemViewRef, 0),
                    MenuCartUIHelper.HIGHLIGHT_DELAY)
                // Clearing the id makes the bounce happen once and sends later plain-row scrolls
                // to the zero-offset case below.
                p.getRepo().initModel.highlightItemId = ""
            }
        }
    }

    /**
     * Adds an offset to the scroll distance depending on the target item
     */
    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        val uidata = adapter?.getItem(targetPosition)
        // Category headers keep this default only when offsetProvider gives no value.
        var v = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        val smartDefault = if(viewModel?.shouldApplyExtraOffset() == true)
            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10) else 0
        // Dine-out is checked first, so it overrides every row type with the negated spacing.
        if(OrderType.DINEOUT == viewModel?.getRepo()?.initModel?.orderType) {
            v = -1 * ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else if (uidata is MenuCategoryHeaderData) {
            offsetProvider?.invoke()?.let {
                v = it
            }
        } else if (uidata is MenuHeaderData) {
            // smartDefault is dimen_10 only when the presenter asks for extra offset, else 0.
            v = offsetProvider?.invoke() ?: smartDefault
        } else if (uidata != null &&
            MenuCartHelper.doAddOffsetOnSmoothScroll(uidata)) {
            v = offsetProvider?.invoke() ?: smartDefault
        } else if (uidata is SectionHeaderData) {
            v = offsetProvider?.invoke() ?: smartDefault
        } else if (uidata is SectionFooterData) {
            v = offsetProvider?.invoke() ?: smartDefault
        } else {
            // The plain let also runs on a null id; isNullOrBlank then gives 0, so ordinary rows
            // get scroll_offset only while a highlight is pending.
            viewModel?.getRepo()?.initModel?.highlightItemId.let {
                v = if(!it.isNullOrBlank())
                    ResourceUtils.getDimensionPixelSize(R.dimen.scroll_offset) else 0
            }
        }

        // For example, a base dy of 250 plus an offset of 40 returns 290.
        return super.calculateDyToMakeVisible(view, snapPreference) + v
    }

    override fun getVerticalSnapPreference(): Int {
        // Start-snapping makes the base distance line the target's top up with the list's top
        // before the offset is added.
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Time per inch over dots per inch gives time per pixel. At 400 dpi a pixel takes a
        // four-hundredth of MILLISECONDS_PER_INCH, and null metrics count as 1 dpi.
        return MenuCartUIHelper.MILLISECONDS_PER_INCH /
                (displayMetrics?.densityDpi ?: 1).toFloat()
    }
}
