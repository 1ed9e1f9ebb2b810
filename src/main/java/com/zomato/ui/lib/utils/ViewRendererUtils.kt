package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/** The renderers that a feed adds after its own fixed ones. */
object ViewRendererUtils {

    /**
     * The screen's own renderers ([items]) first, then the horizontal rows, snapping ones (told to
     * [listener]) before plain ones, whose cards go through [horizontalRenderers], and last the
     * list's end footer. Entries that are
     * not renderers are skipped. [interaction], [actionListener], [showShimmer], [showEmptyState] and
     * [lifecycleOwner] are taken for the feed's callers and not read here.
     */
    @JvmStatic
    fun getViewRenderers(
        interaction: Any?,
        items: List<Any?>?,
        horizontalRenderers: List<Any?>?,
        listener: BaseHorizontalListSnapVR.Listener?,
        actionListener: Any?,
        showShimmer: Boolean?,
        showEmptyState: Boolean?,
        lifecycleOwner: LifecycleOwner?,
    ): ArrayList<Any> {
        val cards = horizontalRenderers.orEmpty().filterIsInstance<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>()
        val renderers = ArrayList<Any>()
        renderers.addAll(items.orEmpty().filterIsInstance<ViewRenderer<*, *>>())
        renderers.add(BaseHorizontalListSnapVR(cards, listener))
        renderers.add(HorizontalListVR(cards))
        renderers.add(com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2VR())
        renderers.add(com.zomato.ui.lib.organisms.snippets.promo.cards.PromoCardVR(interaction as? com.zomato.ui.lib.organisms.snippets.promo.cards.PromoCardVR.Interaction))
        return renderers
    }
}
