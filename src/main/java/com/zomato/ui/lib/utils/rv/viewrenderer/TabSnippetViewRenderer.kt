package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction

/**
 * Draws a tab snippet row of a list (any [BaseTabSnippet] that no renderer of its own type
 * takes); a tab tap goes to [interaction]. A [BaseTabSnippetView.TabRefreshPayload] rebinds the
 * tabs from the item.
 */
open class TabSnippetViewRenderer @JvmOverloads constructor(
    private val interaction: TabSnippetInteraction?,
    type: Class<*> = BaseTabSnippet::class.java,
) : ViewRenderer<BaseTabSnippet, TabSnippetViewRenderer.TabSnippetViewHolder>(type) {

    class TabSnippetViewHolder(val tabView: BaseTabSnippetView) : RecyclerView.ViewHolder(tabView)

    /** The view that draws the tabs. */
    open fun createTabView(context: Context): BaseTabSnippetView = BaseTabSnippetView(context)

    override fun createViewHolder(parent: ViewGroup): TabSnippetViewHolder {
        val view = createTabView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setInteraction(interaction)
        return TabSnippetViewHolder(view)
    }

    override fun bindView(item: BaseTabSnippet?, holder: TabSnippetViewHolder?) {
        holder?.tabView?.setData(item)
    }

    override fun rebindView(item: BaseTabSnippet?, holder: TabSnippetViewHolder?, payloads: List<Any?>) {
        if (payloads.any { it === BaseTabSnippetView.TabRefreshPayload }) holder?.tabView?.setData(item) else bindView(item, holder)
    }
}
