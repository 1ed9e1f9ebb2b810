package com.library.zomato.ordering.home

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2VR
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetType3VR
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractionSnippetVR

/**
 * What a feed's renderers ([HomeSnippetFactory]) and its snippets' popup menus call back on: the
 * screen's view model or interaction provider.
 */
interface BaseSnippetInteractionProvider :
    MenuPromoV2VR.Interaction,
    PromoSnippetType2VR.Interaction,
    PromoSnippetType3VR.Interaction,
    InteractionSnippetVR.Interaction,
    CrystalSnippetType6Listener,
    BaseNitroOverlay.OnRefreshListener {

    /** An item of a snippet's popup menu was tapped on page [pageId], whose list is [adapter] in [recyclerView]. */
    fun onPopupMenuItemClicked(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?,
        pageId: String?,
        adapter: UniversalAdapter,
        recyclerView: RecyclerView?,
    )
}
