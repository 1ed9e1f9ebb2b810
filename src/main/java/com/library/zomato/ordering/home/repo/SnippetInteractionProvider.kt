package com.library.zomato.ordering.home.repo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.InteractionSnippetData

/**
 * What a feed's snippets call back on: each tap runs the snippet's click action on [activity].
 * [source] names the screen the taps come from; [fragment], when given, is the list that holds
 * the snippets.
 */
open class SnippetInteractionProvider @JvmOverloads constructor(
    val activity: FragmentActivity,
    val source: String,
    val themeWrapper: String? = null,
    val fragment: Fragment? = null,
) : BaseSnippetInteractionProvider {

    /** Runs [action]; nothing happens once the screen is going away. */
    open fun handleClickAction(action: ActionItemData?) {
        if (action == null || activity.isFinishing) return
        ActionItemResolver.resolve(action, activity)
    }

    override fun onMenuPromoClicked(clickAction: ActionItemData?, data: MenuPromoV2Data?) = handleClickAction(clickAction)

    override fun onPromoSnippetType2Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType2?) = handleClickAction(clickAction)

    override fun onPromoSnippetType3Clicked(clickAction: ActionItemData?, data: PromoSnippetDataType3?) = handleClickAction(clickAction)

    override fun onInteractionSnippetClicked(clickAction: ActionItemData?, data: InteractionSnippetData?) = handleClickAction(clickAction)

    override fun onCtaButtonClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onActionIconClicked(iconData: IconData, data: CrystalSnippetDataType6?) = handleClickAction(iconData.clickAction)

    override fun onCompositeIconClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onClickAction(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    override fun onTopActionClicked(clickAction: ActionItemData, data: CrystalSnippetDataType6?) = handleClickAction(clickAction)

    /** A snippet came into view: the action it carries for that runs. */
    override fun onSnippetImpression(impressionAction: ActionItemData) = handleClickAction(impressionAction)

    override fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    ) = handleClickAction(actionData)

    /** The retry of the list's error state loads the list's page again. */
    override fun onRefresh(data: NitroOverlayData?) {
        (fragment as? HomeListFragment)?.reloadPage()
    }
}
