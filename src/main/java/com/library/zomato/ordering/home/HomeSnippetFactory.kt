/*
 * Builds the view renderers for the home feed. Ten fixed renderers come first, in a set order.
 * After them comes whatever ViewRendererUtils builds from the items, the caller's renderer list,
 * the listeners, the shimmer and empty-state flags and the lifecycle owner. The same interaction
 * provider goes to each fixed renderer that takes one.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3VR
import com.library.zomato.ordering.offerwall.view.PromoSnippetType2VR
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.UniversalSnippetVR
import com.zomato.ui.android.shimmer.ShimmerSnippetVR
import com.zomato.ui.lib.data.shimmers.ShimmerSnippetV2ResCardType11VR
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.organisms.snippets.crystal.generic.GenericCrystalSnippetVR
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType17VR
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetType3VR
import com.zomato.ui.lib.utils.ViewRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.InteractionSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

object HomeSnippetFactory {
    fun createSnippets(
        interaction: BaseSnippetInteractionProvider,
        items: ArrayList<Any?>? = null,
        snippetsList: ArrayList<Any>? = null,
        listener: BaseHorizontalListSnapVR.Listener? = null,
        actionListener: HomeListFragment.ActionListener? = null,
        showShimmer: Boolean? = false,
        showEmptyState: Boolean? = false,
        lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    ): ArrayList<Any> {
        val snippets = ArrayList<Any>()
        // The promo renderers are also appended to the caller's list, which is then passed on below
        val originalList = snippetsList ?: ArrayList()
        originalList.add(MenuPromoV2VR(interaction))
        originalList.add(MenuPromoV3VR(interaction))
        snippets.add(ShimmerSnippetV2ResCardType11VR())
        snippets.add(GenericCrystalSnippetVR(interaction))
        snippets.add(InteractionSnippetVR(interaction))
        // This promo v2 renderer, built with an extra 0 argument, goes into the returned list. It
        // is separate from the instance added to originalList.
        snippets.add(MenuPromoV2VR(interaction, 0))
        snippets.add(PromoSnippetType2VR(interaction))
        snippets.add(PromoSnippetType3VR(interaction))
        snippets.add(ShimmerSnippetVR(interaction))
        snippets.add(UniversalSnippetVR(interaction))
        snippets.add(SeperatorItemVR())
        // When the provider does not implement V2ImageTextSnippetType17VR.Interaction, the safe
        // cast yields null and the renderer gets no interaction.
        snippets.add(V2ImageTextSnippetType17VR(interaction as? V2ImageTextSnippetType17VR.Interaction))
        snippets.addAll(ViewRendererUtils.getViewRenderers(interaction, items, originalList, listener, actionListener, showShimmer, showEmptyState, lifecycleOwner))
        return snippets
    }
}
