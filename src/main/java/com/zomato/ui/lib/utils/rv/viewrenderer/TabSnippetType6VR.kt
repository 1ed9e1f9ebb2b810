/*
 * Reuses TabSnippetViewRenderer for TabSnippetType6Data rows and changes only the tab view it
 * creates. Holder creation, binding and refresh payloads follow the parent.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6

/** Draws a [TabSnippetType6Data] row as a [ZTabSnippetType6]. */
class TabSnippetType6VR(interaction: TabSnippetInteraction?) :
    TabSnippetViewRenderer(interaction, TabSnippetType6Data::class.java) {

    /**
     * Called by the parent's createViewHolder, which then sets the layout params and the
     * interaction on this view.
     */
    override fun createTabView(context: Context): BaseTabSnippetView = ZTabSnippetType6(context)
}
