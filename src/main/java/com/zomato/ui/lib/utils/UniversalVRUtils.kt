/*
 * Passes all eight arguments unchanged to ViewRendererUtils.getViewRenderers and returns its list,
 * so the order and the skipping of non-renderer entries are decided there.
 */
package com.zomato.ui.lib.utils

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/** The renderers a list adds after its own (the same list as [ViewRendererUtils.getViewRenderers]). */
object UniversalVRUtils {
    /**
     * Each call returns a new list, built afresh by getViewRenderers.
     */
    @JvmStatic
    fun createViewRenderers(
        interaction: Any?,
        items: List<Any?>?,
        horizontalRenderers: List<Any?>?,
        listener: BaseHorizontalListSnapVR.Listener?,
        actionListener: Any?,
        showShimmer: Boolean?,
        showEmptyState: Boolean?,
        lifecycleOwner: LifecycleOwner?,
    ): ArrayList<Any> = ViewRendererUtils.getViewRenderers(
        interaction, items, horizontalRenderers, listener, actionListener, showShimmer, showEmptyState, lifecycleOwner,
    )
}
