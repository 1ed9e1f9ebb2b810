package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.BottomSheetPageUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractionSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererCartVR
import java.lang.ref.WeakReference

// The generic cart page's listeners and list configuration (see GenericCartFragment.onCreateView).

/** A snippet's tap runs its action on the cart page; impressions are not tracked here. */
class SnippetInteractionProvider(fragment: GenericCartFragment, val pageIdentifier: String, activity: Activity) :
    CrystalSnippetType6Listener, InteractionSnippetVR.Interaction {
    private val fragmentRef = WeakReference(fragment)
    private val activityRef = WeakReference(activity)

    fun onSnippetClicked(actionItemData: ActionItemData?) {
        val fragment = fragmentRef.get() ?: return
        if (activityRef.get()?.isFinishing != false) return
        GenericCartFragment.handleAction(fragment, actionItemData, null, 0, null, 14)
    }

    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetClicked(clickAction)
    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) {}
    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = onSnippetClicked(clickAction)
    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetClicked(clickAction)
    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = onSnippetClicked(clickAction)
    override fun onSnippetImpression(impressionAction: ActionItemData) {}
    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = onSnippetClicked(clickAction)
}

/** A tap on a cart row runs the row's action. */
class CartVRCallback(private val fragment: GenericCartFragment) : ViewRendererCartVR.Callback {
    override fun onCartRowClicked(data: ViewRendererCartVR.CartRowData?) {
        GenericCartFragment.handleAction(fragment, data?.clickAction, null, 0, null, 14)
    }
}

/** A tap on a restaurant card runs its action. */
class CardInteractionCallback(private val fragment: GenericCartFragment) : ZV2ResCardType12.Interaction {
    override fun onZV2ResType12BottomContainerClicked(clickAction: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, clickAction, null, 0, null, 14)
    }
}

/** The grid asks the adapter for each position's item (its span). */
class SpanConfigCallback(private val fragment: GenericCartFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.getItem(position)
}

/** Each row keeps [sideSpacing] at its sides; the first also above it. */
class GenericCartSpacingConfig(private val sideSpacing: Int, private val adapter: UniversalAdapter) :
    SpacingConfigItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        if (adapter.getItem(position) == null) return null
        return object : SpacingConfiguration {
            override fun getTopSpacing() = if (position == 0) sideSpacing else 0
            override fun getLeftSpacing() = sideSpacing
            override fun getRightSpacing() = sideSpacing
            override fun getBottomSpacing() = 0
        }
    }
}

/** A thin divider between cart rows, none after the last. */
class PaginationCallback(private val recyclerView: RecyclerView, private val adapter: UniversalAdapter) : SnippetItemDecoration.ConfigProvider {
    override fun shouldShowDivider(position: Int): Boolean = position in 0 until adapter.itemCount - 1
    override fun getDividerHeight(): Int = maxOf(1, recyclerView.resources.displayMetrics.density.toInt())
    override fun getDividerColor(): Int = Color.LTGRAY
}

/** Extra space goes below the last row, so the footer never covers it. */
class ExtraSpaceCallback(private val recyclerView: RecyclerView, private val adapter: UniversalAdapter) : SnippetColorDecoration.Callback {
    override fun shouldAddExtraSpace(position: Int): Boolean = position == adapter.itemCount - 1 && recyclerView.isAttachedToWindow
}

/** The delivery location footer: its actions run on the page; a changed location fetches the cart again. */
class LocationCallback(private val fragment: GenericCartFragment) : CartLocationFragment.InteractionListener {
    override fun shouldAnimateCheckboxAnimation(animId: String?): Boolean = false
    override fun logAndPrintException(e: Exception) = e.printStackTrace()
    override fun onActionItemClicked(actionItemData: ActionItemData?) = GenericCartFragment.handleAction(fragment, actionItemData, null, 0, null, 14)
    override fun onSecondaryActionItemClicked(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
    override fun setCheckboxAnimationComplete(animId: String?) {}
    override fun onTertiaryActionItemClicked(actionItemData: ActionItemData?) = onActionItemClicked(actionItemData)
    override fun onCheckBoxClicked(data: ImageTextCheckBox3Data?) {}
    override fun onCartLocationDataUpdated(cartLocationData: CartLocationData?) = fragment.getViewModel().refreshCart(true)
}

/** The footer's button places the order. */
class CartClickListener(private val fragment: GenericCartFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.getViewModel().onPlaceOrderButtonClicked()
}

/** A bottom-sheet cart's style: the sheet opens fully expanded. */
class HandlePageStyleCallback(private val fragment: GenericCartFragment) : BottomSheetPageUtils.StyleCallback {
    override fun isFullPage(): Boolean = fragment.isFullPage()
}

/** A refresh action names this cart: it is fetched again. */
class RefreshPagesCallback(
    private val fragment: GenericCartFragment,
    val defaultFormValue: String,
    val count: Int,
    val snippetId: String,
) : RefreshActionHandler {
    override fun onGenericCartRefresh(refreshCartActionData: RefreshGenericCartData?) = fragment.getViewModel().refreshCart(true)
}

/** An api call made on a tap: success fetches the cart again, a failure is told. */
class ApiCallOnTapCallback(private val fragment: GenericCartFragment) : ResponseCallback<Any> {
    override fun onSuccess(response: Any?) = fragment.getViewModel().refreshCart(true)
    override fun onFailure(t: Throwable?) {
        fragment.context?.let { Toast.makeText(it, t?.message ?: "", Toast.LENGTH_SHORT).show() }
    }
}
